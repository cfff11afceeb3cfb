/*
 * Builds ReadingChallengeCardViewModel with the dispatcher and section name held by this factory,
 * so ViewModelProvider can create a ViewModel that needs constructor arguments.
 */
package com.selvivo.kindle.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Factory for [ReadingChallengeCardViewModel] that allows injecting the [CoroutineDispatcher].
 */
class ReadingChallengeCardViewModelFactory(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val sectionName: String,
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored. The unchecked cast is only valid when the requested class is
     * ReadingChallengeCardViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ReadingChallengeCardViewModel(
            coroutineDispatcher = coroutineDispatcher,
            sectionName = sectionName,
        ) as T
    }
}
