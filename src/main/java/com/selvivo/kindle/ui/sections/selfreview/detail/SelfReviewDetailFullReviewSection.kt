/*
 * Shows the user's own full review as rich text with an edit button that opens the review writer
 * as an overlay. newInstance packs the review text, book URI and review URI into the arguments
 * bundle. onCreate reads them back, and getView binds them to a freshly inflated view.
 */
package com.selvivo.kindle.ui.sections.selfreview.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.selvivo.kindle.utils.AccessibilityUtils
import com.selvivo.kindle.R
import com.selvivo.kindle.ui.fragments.WriteReviewFragment
import com.selvivo.kindle.ui.fragments.sectionlist.StaticViewSection
import com.selvivo.kindle.ui.listeners.NavigationListener
import com.selvivo.kindle.ui.statecontainers.HtmlImageSupportingTextContainer
import com.selvivo.kindle.ui.widgets.ImageSupportingTextView

class SelfReviewDetailFullReviewSection : StaticViewSection() {
    private lateinit var reviewTextView: ImageSupportingTextView
    private lateinit var editButton: Button
    private lateinit var readMoreTextView: TextView
    private var review = ""
    private var bookUri = ""
    private var reviewUri = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or a null stored value falls back to "", so these fields are
        // never null after onCreate.
        review = arguments?.getString(KEY_REVIEW) ?: ""
        bookUri = arguments?.getString(KEY_BOOK_URI) ?: ""
        reviewUri = arguments?.getString(KEY_REVIEW_URI) ?: ""
    }

    override fun getView(convertView: View?, parent: ViewGroup): View {
        // A recycled view is returned untouched, so the text, listeners and accessibility text are
        // bound only on first inflation.
        if (convertView != null) return convertView

        val view = LayoutInflater.from(parent.context).inflate(R.layout.greeting_form, parent, false)

        reviewTextView = view.findViewById(R.id.review_snippet_text_view)
        editButton = view.findViewById(R.id.edit_button)
        readMoreTextView = view.findViewById(R.id.more_text_view)
        val html = HtmlImageSupportingTextContainer(review)
        // Links inside the review text are routed through the section's actionService and the host
        // activity acting as a NavigationListener.
        html.setupReviewLinkRoutingTools(actionService, activity as NavigationListener)
        val readMore = NoOpReadMoreListener(readMoreTextView)
        reviewTextView.readMoreListener = readMore
        reviewTextView.setHtml(html, imageDownloader)

        editButton.setOnClickListener {
            // If the host activity is not a NavigationListener, the tap is ignored.
            val navigationListener = activity as? NavigationListener ?: return@setOnClickListener
            // bookUri and reviewUri are the values read in onCreate, so they are "" when none were
            // supplied; the second argument is always null here.
            navigationListener.navigateToOverlayWithAnimation(
                    WriteReviewFragment.newInstance(
                            bookUri,
                            null,
                            reviewUri,
                            sectionListFragment.analyticsPageMetric
                    )
            )
        }

        // The accessible text is taken from whatever text the read-more view holds once the review
        // HTML has been set.
        AccessibilityUtils.setAccessibleText(readMoreTextView, readMoreTextView.text)

        return view
    }

    companion object {
        private const val KEY_REVIEW = "review"
        private const val KEY_BOOK_URI = "bookUri"
        private const val KEY_REVIEW_URI = "reviewUri"

        /**
         * The review text is required, while either URI may be null and then becomes "" in
         * onCreate.
         */
        fun newInstance(
                review: String,
                bookUri: String?,
                reviewUri: String?
        ): SelfReviewDetailFullReviewSection {
            return SelfReviewDetailFullReviewSection().apply {
                arguments = Bundle().apply {
                    putString(KEY_REVIEW, review)
                    putString(KEY_BOOK_URI, bookUri)
                    putString(KEY_REVIEW_URI, reviewUri)
                }
            }
        }
    }
}
