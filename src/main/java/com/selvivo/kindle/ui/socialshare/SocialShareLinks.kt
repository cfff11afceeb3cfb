package com.selvivo.kindle.ui.socialshare

object SocialShareLinks {
    private const val HTTP = "http://"
    private const val HTTPS = "https://"

    // Upgrades an http:// link to https://; other URLs are returned unchanged.
    fun https(url: String): String =
        if (url.startsWith(HTTP, ignoreCase = true)) {
            HTTPS + url.substring(HTTP.length)
        } else {
            url
        }
}
