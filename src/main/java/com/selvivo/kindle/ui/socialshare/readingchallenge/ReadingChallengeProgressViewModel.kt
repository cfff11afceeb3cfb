/*
 * Holds a prefetcher built from the source factory with viewModelScope, so coroutines it launches
 * there are cancelled when the view model is cleared.
 */
package com.selvivo.kindle.ui.socialshare.readingchallenge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

/**
 * Holds a [ReadingChallengeProgressPrefetcher] scoped to this view model's lifetime.
 */
class ReadingChallengeProgressViewModel(
    sources: ReadingChallengeShareSource.Factory,
) : ViewModel() {
    val progress = sources.prefetcher(viewModelScope)

    class Factory(
        private val sources: ReadingChallengeShareSource.Factory,
    ) : ViewModelProvider.Factory {
        // Every requested class gets this view model, so callers must ask for this type.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ReadingChallengeProgressViewModel(sources) as T
    }
}
