/*
 * Implements SocialShareHost by showing errors and the copied-link notice as snackbars, and by
 * passing preparing state to a callback that does nothing by default. The presenter is fetched
 * through the lambda each time a message is shown, not held.
 */
package com.selvivo.kindle.ui.socialshare

import android.content.Context
import androidx.annotation.StringRes
import com.selvivo.R
import com.selvivo.kindle.ui.SnackbarPresenter

class SnackbarSocialShareHost(
    private val context: Context,
    private val snackbar: () -> SnackbarPresenter,
    private val onPreparing: (Boolean) -> Unit = {},
) : SocialShareHost {
    override fun onPreparingChanged(isPreparing: Boolean) {
        onPreparing(isPreparing)
    }

    override fun showError(
        @StringRes message: Int,
    ) {
        snackbar().showSnackbar(context.getString(message))
    }

    override fun showLinkCopied() {
        snackbar().showSnackbar(context.getString(R.string.share_sheet_link_copied))
    }
}
