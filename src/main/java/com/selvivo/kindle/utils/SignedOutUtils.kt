/*
 * Builds clickable text spans and intents that open a URL with a toolbar title in
 * SignedOutWebviewActivity.
 */
package com.selvivo.kindle.utils

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.selvivo.kindle.ui.activity.SignedOutWebviewActivity

fun getLinkClickableSpan(
        context: Context,
        url: String,
        title: String
): ClickableSpan? {
    return object : ClickableSpan() {
        override fun onClick(widget: View) {
            return navigateToSignedOutWebView(context, url, title)
        }

        /**
         * Empty override leaves the span drawn as plain text, without the default link color or
         * underline.
         */
        override fun updateDrawState(ds: TextPaint) {}
    }
}

fun navigateToSignedOutWebView(context: Context, url: String, title: String) {
    val intent = Intent(context, SignedOutWebviewActivity::class.java)
    intent.putExtra("webview_url", url)
    intent.putExtra("toolbar_title", title)
    ContextCompat.startActivity(context, intent, null)
}
