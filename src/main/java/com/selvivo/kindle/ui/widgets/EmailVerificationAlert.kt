/*
 * Shows at most one verify-email dialog at a time, tracked in a companion reference shared by all
 * instances. Verify reports an event and, when the context is a NavigationListener, opens the
 * verification page. Not now reports an event and saves the current UTC time under the given
 * preference key. Every way of closing clears the shared reference.
 */
package com.selvivo.kindle.ui.widgets

import androidx.appcompat.app.AlertDialog
import android.content.Context
import com.selvivo.R
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.ui.listeners.NavigationListener
import com.selvivo.kindle.factories.GoodDialogBuilderFactory
import java.time.Clock
import com.selvivo.android.util.PreferenceManager

class EmailVerificationAlert {

    fun show(context: Context, analyticsReporter: AnalyticsReporter, preferenceKey: String, preferenceManager: PreferenceManager) {
        // Dismisses any earlier dialog that is still showing, so repeated calls never stack
        // dialogs.
        currentDialog?.takeIf { it.isShowing }?.dismiss()
        val dialog = GoodDialogBuilderFactory.makeDialogBuilder(context)
            .setTitle(R.string.verify_alert_title)
            .setMessage(R.string.verify_alert_message)
            .setPositiveButton(R.string.verify_ok) { dialog, _ ->
                analyticsReporter.reportEvent("EmailVerification", "verifyEmailClicked")
                (context as? NavigationListener)?.navigateToSignedInGoodreadsWebView(
                    "https://www.bookreviews.example/email_verification",
                    ""
                )
                currentDialog = null
                dialog.dismiss()
            }
            .setNegativeButton(R.string.app_update_dialog_cancel_button_text) { dialog, _ ->
                analyticsReporter.reportEvent("EmailVerification", "notNowClicked")
                // Saves epoch milliseconds only on Not now; closing with back records nothing.
                preferenceManager.setLong(
                    preferenceKey,
                    Clock.systemUTC().millis()
                )
                currentDialog = null
                dialog.dismiss()
            }
            .create()
            .apply {
                // Outside taps cannot close the dialog, so the buttons and back are the only ways
                // out.
                setCanceledOnTouchOutside(false)
                setOnDismissListener {
                    // Clears the shared reference on every dismissal path, including back, if it still holds this dialog.
                    if (currentDialog === it) currentDialog = null
                }
            }
        currentDialog = dialog
        dialog.show()
    }

    companion object {
        /**
         * Static, so it keeps a Context-bound dialog across instances until one of the clearing
         * paths runs.
         */
        private var currentDialog: AlertDialog? = null
    }
}
