/*
 * Supplies a ViewModelProvider with AddProgressUpdateViewModel instances built around the given
 * dispatcher.
 */
package com.selvivo.kindle.ui.fragments.addprogressupdate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Builds AddProgressUpdateViewModel with the dispatcher its section passes.
 */
class AddProgressUpdateViewModelFactory(
    private val dispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    /**
     * An AddProgressUpdateViewModel is returned whatever class is asked for, so the cast holds
     * only for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        AddProgressUpdateViewModel(dispatcher) as T
}
