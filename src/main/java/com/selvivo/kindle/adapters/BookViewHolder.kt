/*
 * Fills one book row with the title, the author line, the cover with reading progress, and
 * accessibility text. It then sets one click handler on the row and on its three child views. Each
 * bind replaces the previous listeners, so a recycled holder always reports the book it last
 * received.
 */
package com.selvivo.kindle.adapters

import com.selvivo.kindle.R

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amazon.ebook.util.text.LString
import com.amazon.kindle.grok.Book
import com.selvivo.kindle.imagehandler.ImageConfigFactory as ImageConfigType
import com.selvivo.kindle.imagehandler.ImageDownloader
import com.selvivo.kindle.ui.BookUtils
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener
import com.selvivo.kindle.ui.widgets.BookProgressView
import com.selvivo.kindle.utils.AccessibilityUtils
import ads.StringUtils

class BookViewHolder(view: View): RecyclerView.ViewHolder(view) {

    private val bookProgress: BookProgressView = view.findViewById(R.id.book_progress)
    private val titleText: TextView = view.findViewById(R.id.custom_subtitle)
    private val authorText: TextView = view.findViewById(R.id.authorname)

    fun bindBook(book: Book, imageDownloader: ImageDownloader, bookClickListener: BookClickListener) {
        val title = LString.getSafeDisplay(book.title)
        titleText.text = title
        AccessibilityUtils.setContentDescription(titleText, title)
        val context = itemView.context
        // The title is enabled only when the context hosting the row implements
        // ResourceOnClickListener.
        titleText.isEnabled = context is ResourceOnClickListener

        val byAuthors = BookUtils.getByAuthors(book.authors)

        authorText.text = byAuthors
        // A transparent highlight color keeps the author text's selection highlight from showing.
        authorText.highlightColor = Color.TRANSPARENT
        AccessibilityUtils.setAccessibleText(authorText, byAuthors)
        AccessibilityUtils.setUsageHint(authorText, context.getString(R.string.author_name_content_description))

        bookProgress.setBook(book)
        bookProgress.loadImage(itemView.context, book.imageUrl,
            imageDownloader, ImageConfigType.STANDARD.imageConfig)

        val titleByAuthors = BookUtils.getTitleByAuthors(book)
        AccessibilityUtils.setContentDescription(bookProgress, titleByAuthors)

        // The whole row gets the same title-and-authors description as the cover view.
        itemView.contentDescription = titleByAuthors

        // One listener is built per bind and shared by the row and all three children. A tap
        // anywhere reports the book id taken from its web URL, together with its URI.
        val listener: View.OnClickListener = View.OnClickListener {
            bookClickListener.onBookClicked(StringUtils.extractBookId(book.webUrl), book.getURI())
        }
        itemView.setOnClickListener(listener)
        bookProgress.setOnClickListener(listener)
        titleText.setOnClickListener(listener)
        authorText.setOnClickListener(listener)
    }
}
