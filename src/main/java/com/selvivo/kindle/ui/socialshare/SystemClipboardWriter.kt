package com.selvivo.kindle.ui.socialshare

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * The real [ClipboardWriter], backed by the device `ClipboardManager`. Holds the application
 * context; does nothing when no clipboard service is available.
 */
class SystemClipboardWriter(context: Context) : ClipboardWriter {

    /**
     * The application context keeps this writer from holding an Activity or its views alive for as
     * long as the writer lives.
     */
    private val context: Context = context.applicationContext

    override fun copy(label: String, text: String) {
        context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
