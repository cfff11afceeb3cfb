/*
 * Builds ReadingChallengeViewModel instances with a dispatcher and section name fixed when the
 * factory is created; create ignores modelClass and always returns that view model, cast to the
 * requested type.
 */
package app.valnezo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineDispatcher

class ReadingChallengeViewModelFactory(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val sectionName: String,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ReadingChallengeViewModel(coroutineDispatcher, sectionName) as T
}
