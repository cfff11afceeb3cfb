package com.selvivo.kindle.ui.sections.selfreview

import android.os.Bundle
import android.widget.TextView
import com.amazon.kindle.grok.UserReview
import com.selvivo.kindle.ui.listeners.NavigationListener
import com.selvivo.kindle.ui.listeners.ReadMoreListener
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailFragment

/**
 * "Read more" on the user's own review: opens the review's detail page (the full review with its
 * rating, book, social stats and comments) instead of expanding the text in place.
 */
class SelfReviewReadMoreListener(
    private val review: UserReview,
    private val bookId: String?,
    readMoreView: TextView,
    private val getNavigationListener: () -> NavigationListener?,
) : ReadMoreListener(readMoreView) {

    override fun onReadMoreClicked(args: Bundle?) {
        getNavigationListener()?.navigateTo(SelfReviewDetailFragment.newInstance(bookId, review))
    }
}
