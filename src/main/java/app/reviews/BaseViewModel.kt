package app.reviews

import androidx.lifecycle.ViewModel

/**
 * A view model behind a screen of several sections that each load on their own: the screen asks it
 * whether every section failed and whether any is still loading.
 */
abstract class BaseViewModel : ViewModel() {
    abstract fun allSectionsFailing(): Boolean

    abstract fun anySectionStillLoading(): Boolean
}
