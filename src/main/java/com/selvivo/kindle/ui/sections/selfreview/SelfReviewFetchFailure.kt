package com.selvivo.kindle.ui.sections.selfreview

/**
 * Result of a failure when attempting to fetch the self-reivew data
 */
data class SelfReviewFetchFailure(
    val exception: Exception,
    val firstTimeLoading: Boolean,
) : SelfReviewFetchResult()
