package com.selvivo.kindle.ui

import android.view.View

/**
 * Interface for presenting snackbar messages.
 * Provides a way to display simple text messages and messages with action buttons.
 */
interface SnackbarPresenter {
    /**
     * Shows a simple snackbar with the specified message.
     *
     * @param message The message to display
     */
    fun showSnackbar(message: String)

    /**
     * Shows a snackbar with an action button.
     *
     * @param message The message to display
     * @param buttonText Caption for the dismiss button or action button
     * @param onClickListener OnClickListener for the button
     * @param durationOfSnackbar Duration of the snackbar
     */
    fun showSnackbarWithAction(message: String, buttonText: String, onClickListener: View.OnClickListener?, durationOfSnackbar: Int)

    /**
     * Shows a snackbar with an optional dismiss widget.
     *
     * @param message The message to display
     * @param showDismissWidget Whether to show a dismiss widget
     * @param durationOfSnackBar Duration of the snackbar
     */
    fun showSnackbarWithDismissWidget(message: String, showDismissWidget: Boolean, durationOfSnackBar: Int)
}
