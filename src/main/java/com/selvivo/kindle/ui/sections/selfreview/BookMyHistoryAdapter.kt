/*
 * Binds a one-row list whose row shows or hides the history controls as a block, driven by
 * displaySection. When the row is shown, it gets medium padding, loads the current profile's image
 * into the avatar, and wires the button to open the history screen with the book values given to
 * the constructor. When the row is hidden, its padding drops to zero.
 */
package com.selvivo.kindle.ui.sections.selfreview

import resources.ResourceStrings
import com.amazon.ebook.util.text.LString
import com.selvivo.R
import com.selvivo.kindle.ui.fragments.BookMyHistoryFragment
import com.selvivo.kindle.ui.listeners.NavigationListener
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvivo.kindle.application.CurrentProfileProvider
import com.selvivo.kindle.imagehandler.ImageConfigFactory as ImageConfigType
import com.selvivo.kindle.imagehandler.ImageDownloader
import java.util.ArrayList

class BookMyHistoryAdapter(
        val currentProfileProvider: CurrentProfileProvider?,
        val bookUri: String,
        val bookId: String,
        val workUri: String,
        val thumbnailUri: String,
        val bookTitle: String,
        val authors: ArrayList<LString>,
        val imageDownloader: ImageDownloader
) : RecyclerView.Adapter<BookMyHistoryViewHolder>() {

    /**
     * Read only at bind time, so a change shows up only after the row is bound again, for example
     * through notifyItemChanged or notifyDataSetChanged.
     */
    var displaySection = false

    override fun onBindViewHolder(vh: BookMyHistoryViewHolder, position: Int) {
        vh.apply {
             // All five views switch together on the same flag.
             readDatesLayout.visibility = if (displaySection) View.VISIBLE else View.GONE
            myActivityButton.visibility = if (displaySection) View.VISIBLE else View.GONE
            myActivityProfilePic.visibility = if (displaySection) View.VISIBLE else View.GONE
            topDivider.visibility = if (displaySection) View.VISIBLE else View.GONE
            bottomDivider.visibility = if (displaySection) View.VISIBLE else View.GONE

            if (displaySection) {
                val padding = ResourceStrings.getResources().getDimension(R.dimen.gr_spacing_medium_16dp).toInt()
                parentLayout.setPadding(padding, padding, padding, padding)

                if (currentProfileProvider != null) {
                    // A missing profile or image URL becomes an empty string; with no provider at
                    // all, the avatar is left untouched.
                    myActivityProfilePic.loadImage(
                        itemView.context,
                        currentProfileProvider.getCurrentProfile()?.getImageUrl() ?: "",
                        imageDownloader,
                        ImageConfigType.PROFILE.imageConfig
                    )
                }

                myActivityButton.setOnClickListener {
                    // Requires the row's context to implement NavigationListener; otherwise the
                    // cast throws ClassCastException when the button is tapped.
                    with(itemView.context) {
                        (this as NavigationListener).navigateTo(BookMyHistoryFragment.newInstance(bookUri, workUri, thumbnailUri, bookTitle, authors))
                    }
                }
            } else {
                parentLayout.setPadding(0, 0, 0, 0)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookMyHistoryViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.book_my_history, parent, false)
        return BookMyHistoryViewHolder(inflatedView)
    }

    override fun getItemCount(): Int {
        // Always exactly one row, whether or not the section is displayed.
        return 1
    }
}
