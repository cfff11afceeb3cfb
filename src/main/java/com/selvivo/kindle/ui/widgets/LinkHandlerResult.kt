package com.selvivo.kindle.ui.widgets

/**
 * The outcome of one open call. OpenedInBrowser also covers unmatched hosts and blank package
 * names.
 */
sealed class LinkHandlerResult {
    /** The URL scheme is not http or https. */
    object BlockedScheme : LinkHandlerResult()
    /** No activity could handle the intent. */
    object Failed : LinkHandlerResult()
    /** The URL has no host. */
    object InvalidUrl : LinkHandlerResult()
    /** App is installed; opened via its custom URI scheme (or HTTPS intent with the package set). */
    object OpenedInApp : LinkHandlerResult()
    /** Opened in a browser or any other handler of the URL. */
    object OpenedInBrowser : LinkHandlerResult()
    /** App is not installed; opened the Play Store page for the app. */
    object OpenedPlayStore : LinkHandlerResult()
}
