package app.common2

object UrlUtils {
    // Compares the parts after the last "://", so the scheme is ignored
    @JvmStatic
    fun isSameUrlIgnoringScheme(srcUrl: String, targetUrl: String?): Boolean {
        // A null or empty URL on either side never counts as a match.
        if (targetUrl.isNullOrEmpty() || srcUrl.isEmpty()) {
            return false
        }
        return srcUrl.split("://").last() == targetUrl.split("://").last()
    }

}
