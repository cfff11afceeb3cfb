/*
 * Three UI states: loading with a ratings count defaulting to zero, error carrying its throwable,
 * success with a display flag.
 */
package com.selvivo.kindle.ui.sections.selfreview

sealed class MyHistoryUiState {

    data class Loading(val ratings: Int = 0) : MyHistoryUiState()
    data class Error(val exception: Throwable) : MyHistoryUiState()
    data class Success(val displaySection: Boolean) : MyHistoryUiState()

}
