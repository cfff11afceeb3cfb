package com.selvivo.kindle.ui.sections.selfreview

/**
 * Result of an attempt to fetch the self-review data
 */
sealed class SelfReviewFetchResult
