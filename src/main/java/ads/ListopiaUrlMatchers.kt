/*
 * Pulls id and tag values out of url strings and tests urls against the list patterns held on
 * WebViewFragment, each of which must match the whole url.
 */
package ads

import com.selvivo.kindle.ui.fragments.WebViewFragment
import java.util.regex.Pattern

fun extractIdParam(url: String): String? {
    val idMatcher = Pattern.compile("id=([^&]+)").matcher(url)
    return if (idMatcher.find()) idMatcher.group(1) else null
}

fun extractTagName(url: String): String? {
    // For example, /tag/fantasy?page=2 gives fantasy. Without a query, the tag runs to the end of
    // the url.
    val tagNameMatcher = Pattern.compile("/tag/(.*?)(\\?|\$)").matcher(url)
    return if (tagNameMatcher.find()) tagNameMatcher.group(1) else null
}

fun isTagSearchUrl(url: String): Boolean =
    WebViewFragment.listopiaListTagSearchPattern.matcher(url).matches()

fun isTagPageUrl(url: String): Boolean =
    WebViewFragment.listopiaListTagPagePattern.matcher(url).matches()

fun isPopularListPageUrl(url: String): Boolean =
    WebViewFragment.listopiaPopularListPagePattern.matcher(url).matches()
