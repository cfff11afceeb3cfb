package com.selvivo.kindle.ui.widgets

/**
 * Configuration for app link handling.
 *
 * @param appName Human-readable app name
 * @param packageName Android package name of the target app
 * @param hostPatterns URL host patterns to match
 * @param appUriScheme Optional deep link URI scheme of the app
 */
data class AppLinkConfiguration(
    val appName: String,
    val packageName: String,
    val hostPatterns: List<String>,
    val appUriScheme: String? = null
)
