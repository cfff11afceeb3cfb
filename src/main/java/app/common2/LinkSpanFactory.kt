/*
 * Creates clickable spans that open a URL in the signed-out web view activity, passing the URL and
 * a toolbar title as extras.
 */
package app.common2

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.selvivo.kindle.ui.activity.SignedOutWebviewActivity

object LinkSpanFactory {
    @JvmStatic
    fun createLinkSpan(url: String, title: String): ClickableSpan {
        // The clicked view's context is the one used to start the web view.
        return object : ClickableSpan() {
            override fun onClick(v: View) {
                val context = v.context
                openWebView(context, url, title)
            }

            // No link styling is applied
            override fun updateDrawState(ds: TextPaint) {}
        }
    }

    @JvmStatic
    fun openWebView(context: Context, url: String, title: String) {
        // No new-task flag is added, so the given context is expected to be an Activity.
        ContextCompat.startActivity(
            context,
            Intent(context, SignedOutWebviewActivity::class.java).apply {
                putExtra("webview_url", url)
                putExtra("toolbar_title", title)
            },
            null
        )
    }
}
