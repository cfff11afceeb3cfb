/*
 * Builds BookSelfReviewSectionViewModel with the Apollo client and analytics reporter that the
 * section injects, so that ViewModelProvider can construct it.
 */
package com.selvivo.kindle.ui.sections.selfreview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.apollo.SiriusApolloClient

class BookSelfReviewSectionViewModelFactory(
    private val siriusApolloClient: SiriusApolloClient,
    private val analyticsReporter: AnalyticsReporter
) : ViewModelProvider.Factory {
    /**
     * modelClass is not inspected, so this factory is only valid for requests for
     * BookSelfReviewSectionViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return BookSelfReviewSectionViewModel(
            siriusApolloClient,
            analyticsReporter
        ) as T
    }
}
