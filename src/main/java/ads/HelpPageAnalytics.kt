/*
 * Reports help-page web view openings and counts, passing only the path of the given url.
 */
package ads

import android.net.Uri
import com.selvivo.kindle.analytics.AnalyticsReporter

fun reportHelpPage(
    analyticsReporter: AnalyticsReporter,
    webViewsOpened: Int,
    url: String?
) {
    // Only a count of exactly 1 marks the first open, so 0 and 2 both report false.
    val isFirstWebViewOpen = webViewsOpened == 1
    analyticsReporter.reportWebViewOpened("HelpPage", isFirstWebViewOpen, extractPath(url))
}

fun reportHelpPageCount(
    analyticsReporter: AnalyticsReporter,
    webViewsOpened: Int,
    url: String?
) {
    analyticsReporter.reportWebViewCount("HelpPage", webViewsOpened, extractPath(url))
}

private fun extractPath(url: String?): String {
    return when {
        // A null or blank url reports an empty path.
        url.isNullOrBlank() -> ""
        else -> {
            val uri = Uri.parse(url)
            uri.path ?: ""
        }
    }
}
