/*
 * Builds a SelfReviewDetailCommentsViewModel from the dispatcher and analytics reporter held in
 * its fields.
 */
package com.selvivo.kindle.ui.sections.selfreview.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selvivo.kindle.analytics.AnalyticsReporter
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Factory for constructing the view model at runtime
 */
class SelfReviewDetailCommentsViewModelFactory(
        private val coroutineDispatcher: CoroutineDispatcher,
        private val analyticsReporter: AnalyticsReporter
) : ViewModelProvider.Factory {
    /**
     * modelClass is never read, and the cast to T is unchecked, so every call returns this one
     * view model type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SelfReviewDetailCommentsViewModel(
        coroutineDispatcher,
        analyticsReporter
    ) as T
}
