package com.selvivo.kindle.ui.sections.selfreview

import com.amazon.kindle.grok.LibraryBook
import com.amazon.kindle.grok.UserReview
import app.reviews.UserReviewDraft

/**
 * Result of a successful fetch of the self-review data. Any of the book, review and draft may be
 * missing; firstTimeLoading tells whether this was the section's first load.
 */
data class SelfReviewFetchSuccess(
    val libraryBook: LibraryBook?,
    val userReview: UserReview?,
    val reviewDraft: UserReviewDraft?,
    val firstTimeLoading: Boolean,
) : SelfReviewFetchResult() {
    /** The draft under the name the section reads it by. */
    val userReviewDraft: UserReviewDraft?
        get() = reviewDraft
}
