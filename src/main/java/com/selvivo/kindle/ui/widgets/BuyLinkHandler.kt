package com.selvivo.kindle.ui.widgets

import android.content.Context
import android.net.Uri

/**
 * Opens buy-link URLs. When the URL's host matches a known app configuration and that app is
 * installed, the link is opened in the app: first via the app's custom URI scheme, then via the
 * original URL targeted at the app's package, and finally in any handler such as a browser.
 * When the matched app is not installed, the app's Play Store page opens. URLs whose host
 * matches no configuration open in a browser.
 *
 * Only `http` / `https` URLs are handled; other schemes are blocked.
 *
 * Add more app configurations by appending to [DEFAULT_CONFIGURATIONS].
 */
class BuyLinkHandler(
    private val launcher: IntentLauncher,
    private val configurations: List<AppLinkConfiguration> = DEFAULT_CONFIGURATIONS
) {

    /** Convenience constructor using a Context. */
    constructor(context: Context) : this(DefaultIntentLauncher(context.applicationContext))

    private fun findConfiguration(uri: Uri): AppLinkConfiguration? {
        val host = uri.host?.lowercase() ?: return null
        return configurations.firstOrNull { config ->
            config.hostPatterns.any { pattern ->
                host == pattern.lowercase() || host.endsWith(".${pattern.lowercase()}")
            }
        }
    }

    private fun openInApp(
        uri: Uri,
        config: AppLinkConfiguration
    ): LinkHandlerResult {
        // Try the app's custom scheme first.
        val appUriScheme = config.appUriScheme
        if (appUriScheme != null) {
            val schemeUri = uri.buildUpon().scheme(appUriScheme).build()
            if (launcher.startViewIntent(schemeUri, config.packageName)) {
                return LinkHandlerResult.OpenedInApp
            }
        }
        // Fall back to the original URL targeted at the app, then to any handler.
        return if (launcher.startViewIntent(uri, config.packageName)) {
            LinkHandlerResult.OpenedInApp
        } else if (launcher.startViewIntent(uri, null)) {
            LinkHandlerResult.OpenedInBrowser
        } else {
            LinkHandlerResult.Failed
        }
    }

    private fun openPlayStore(packageName: String): LinkHandlerResult {
        val marketUri = Uri.parse("$MARKET_URI_PREFIX$packageName")
        if (launcher.startViewIntent(marketUri, null)) {
            return LinkHandlerResult.OpenedPlayStore
        }
        val webUri = Uri.parse("$PLAY_STORE_WEB_PREFIX$packageName")
        return if (launcher.startViewIntent(webUri, null)) {
            LinkHandlerResult.OpenedPlayStore
        } else {
            LinkHandlerResult.Failed
        }
    }

    fun open(urlString: String): LinkHandlerResult {
        val uri = Uri.parse(urlString)

        // Only allow http / https.
        if (uri.scheme?.lowercase() != "http" && uri.scheme?.lowercase() != "https") {
            // A URL with no scheme has a null scheme and is blocked here too.
            return LinkHandlerResult.BlockedScheme
        }

        if (uri.host.isNullOrBlank()) {
            return LinkHandlerResult.InvalidUrl
        }

        val config = findConfiguration(uri)
            ?: return if (launcher.startViewIntent(uri, null)) {
                LinkHandlerResult.OpenedInBrowser
            } else {
                LinkHandlerResult.Failed
            }

        // A blank package name skips the install check and the Play Store, and opens the link
        // directly.
        if (config.packageName.isBlank()) {
            return if (launcher.startViewIntent(uri, null)) {
                LinkHandlerResult.OpenedInBrowser
            } else {
                LinkHandlerResult.Failed
            }
        }

        return if (launcher.isPackageInstalled(config.packageName)) {
            openInApp(uri, config)
        } else {
            openPlayStore(config.packageName)
        }
    }

    companion object {
        val AMAZON = AppLinkConfiguration(
            appName = "Amazon",
            packageName = "com.amazon.mShop.android.shopping",
            hostPatterns = listOf("amazon.com", "amzn.to", "amzn.com"),
            appUriScheme = "com.amazon.mobile.shopping.web"
        )

        /**
         * Order matters, because findConfiguration takes the first configuration whose host
         * matches.
         */
        val DEFAULT_CONFIGURATIONS: List<AppLinkConfiguration> = listOf(
            AMAZON
        )

        // Play Store URI prefixes.
        private const val MARKET_URI_PREFIX = "market://details?id="
        private const val PLAY_STORE_WEB_PREFIX =
            "https://play.google.com/store/apps/details?id="
    }
}
