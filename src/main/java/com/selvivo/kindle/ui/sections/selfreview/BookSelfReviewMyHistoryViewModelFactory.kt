package com.selvivo.kindle.ui.sections.selfreview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.apollo.SiriusApolloClient

/**
 * Builds BookSelfReviewMyHistoryViewModel, which takes constructor arguments, on the view model's
 * default dispatcher.
 */
class BookSelfReviewMyHistoryViewModelFactory(
    private val analyticsReporter: AnalyticsReporter,
    private val siriusApolloClient: SiriusApolloClient
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored: this factory only serves BookSelfReviewMyHistoryViewModel.
        @Suppress("UNCHECKED_CAST")
        return BookSelfReviewMyHistoryViewModel(
            siriusApolloClient,
            analyticsReporter
        ) as T
    }
}
