/*
 * Models the self-review screen as loading, failed with a throwable, or loaded, where every loaded
 * field may be null.
 */
package com.selvivo.kindle.ui.sections.selfreview

import app.reviews.UserReviewDraft
import com.amazon.kindle.grok.LibraryBook
import com.amazon.kindle.grok.UserReview

/**
 * UI state of the self-review view
 */
sealed class SelfReviewUiState {
    /**
     * ratings defaults to 0 when no count is given.
     */
    data class Loading(val ratings: Int = 0) : SelfReviewUiState()
    data class Error(val exception: Throwable) : SelfReviewUiState()
    data class Success(
        val libraryBook: LibraryBook?,
        val userReview: UserReview?,
        val userReviewDraft: UserReviewDraft?,
    ) : SelfReviewUiState()
}
