package util

import android.net.Uri

/**
 * Helpers for links the app hands to share targets.
 */
object ShareLinkUtils {
    /** Query parameter that names where a shared link was shared from (as the app's store links use it). */
    const val SOURCE_PARAM = "source"

    /**
     * Returns [link] with `source=[source]` added to its query. A link that already names a source
     * is returned unchanged, as is one that does not parse as a hierarchical URI.
     */
    @JvmStatic
    fun appendShareSource(link: String, source: String): String {
        val uri = Uri.parse(link)
        if (!uri.isHierarchical || uri.getQueryParameter(SOURCE_PARAM) != null) return link
        return uri.buildUpon().appendQueryParameter(SOURCE_PARAM, source).build().toString()
    }
}
