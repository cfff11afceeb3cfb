/*
 * Creates a PastChallengesYearFilterViewModel with the given analytics reporter, whatever model
 * class is requested.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selvivo.kindle.analytics.AnalyticsReporter

@StabilityInferred(parameters = 0)
class PastChallengesYearFilterViewModelFactory(
    private val analyticsReporter: AnalyticsReporter
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so a request for another class fails only when the caller uses
        // the result.
        @Suppress("UNCHECKED_CAST")
        return PastChallengesYearFilterViewModel(analyticsReporter = analyticsReporter) as T
    }
}
