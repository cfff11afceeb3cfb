/*
 * Models the three states a shelving button can show, with loading, enabled and shelf-name
 * details.
 */
package com.selvivo.kindle.ui.sections

sealed class ShelvingButtonState {
    data class SwitchEdition(
        val isLoading: Boolean = false,
        val isEnabled: Boolean = true,
    ) : ShelvingButtonState()

    /**
     * A single shared instance, since this state carries no data.
     */
    data object Unshelved : ShelvingButtonState()

    data class Shelved(val shelfName: String, val isEnabled: Boolean = true) : ShelvingButtonState()
}
