package com.selvivo.kindle.ui.fragments

import com.selvivo.kindle.ui.KcaUrlRoute

/**
 * Inspects Goodreads web page URLs to decide, once, whether the user is signed into
 * Goodreads in the WebView, and records that outcome while the user is signed in.
 */
class WebViewAuthAvailabilityTracker(
    private val isSignedIn: () -> Boolean,
    private val record: (Boolean) -> Unit,
) {
    /**
     * The first decision wins. For example, a sign-in page seen after a Goodreads page is ignored.
     */
    private var outcomeDecided = false

    /**
     * If url is a Goodreads sign-in page, records failure (not signed in).
     */
    fun onNavigation(url: String) {
        if (KcaUrlRoute.isGoodreadsSignInUrl(url)) decideOnce(signedIn = false)
    }

    /**
     * If url is a Goodreads sign-in page, records failure (not signed in).
     * Otherwise records success if the url is a general goodreads url.
     */
    fun onPageVisible(url: String) {
        when {
            // The sign-in check comes first, so a sign-in page is never counted as success even if
            // it also passes the general web URL check.
            KcaUrlRoute.isGoodreadsSignInUrl(url) -> decideOnce(signedIn = false)
            KcaUrlRoute.isGoodreadsWebUrl(url) -> decideOnce(signedIn = true)
            // pass over unrelated pages
        }
    }

    private fun decideOnce(signedIn: Boolean) {
        if (outcomeDecided) return
        // The flag is set even when nothing is recorded, so a sign-in later in this tracker's life
        // records nothing.
        outcomeDecided = true
        // Only record while the user is signed in
        if (isSignedIn()) record(signedIn)
    }

    companion object {
        const val PAGE_NAME = "webview_auth"
    }
}
