package com.selvivo.kindle.ui.socialshare

import android.content.Context
import android.widget.Toast
import com.selvivo.R

/**
 * The real [PasteHint], backed by a long system [Toast]. Holds the application context.
 */
class ToastPasteHint(context: Context) : PasteHint {

    /**
     * The application context keeps a retained hint from holding an Activity alive.
     */
    private val context: Context = context.applicationContext

    override fun show() {
        Toast.makeText(context, R.string.share_sheet_paste_hint, Toast.LENGTH_LONG).show()
    }
}
