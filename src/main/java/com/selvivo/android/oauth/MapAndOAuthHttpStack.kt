/*
 * Builds authenticated HTTP connections and chooses, per request, between legacy OAuth headers and
 * the MapHttpStack's own authentication. getAuthenticatedConnection checks usingOAuth on every
 * call, so once the tokens are cleared, later requests go back to the superclass path without
 * rebuilding this stack. The OAuth path takes a plain connection from getHttpConnection and adds
 * four headers: token, secret, device name and device ID.
 */
package com.selvivo.android.oauth

import android.content.Context
import android.os.Build

import com.selvivo.http.MapHttpStack
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.identity.DeviceIdentity
import com.selvivo.kindle.weblab.WeblabManager

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * A [MapHttpStack] that authenticates with the legacy OAuth token and secret when they are present.
 */
class MapAndOAuthHttpStack(
        context: Context,
        directedID: String?,
        private val deviceIdentity: DeviceIdentity,
        private val legacyOAuthTokenManager: LegacyOAuthTokenManager,
        weblabManager: WeblabManager,
        analyticsReporter: AnalyticsReporter
) : MapHttpStack(context, directedID) {
    @Throws(IOException::class)
    override fun getAuthenticatedConnection(url: URL?): HttpURLConnection {
        // A null URL always takes the superclass path, even when tokens are stored.
        if (url != null && legacyOAuthTokenManager.usingOAuth()) {
            return constructOAuthRequestHeaders(url)
        }
        return super.getAuthenticatedConnection(url)
    }

    @Throws(IOException::class)
    private fun constructOAuthRequestHeaders(url: URL): HttpURLConnection {
        val httpURLConnection = getHttpConnection(url)
        // Token and secret are read from the store again here, so they are the values present at
        // the moment the connection is built.
        httpURLConnection.addRequestProperty(GR_OAUTH_TOKEN_HEADER, legacyOAuthTokenManager.oAuthToken)
        httpURLConnection.addRequestProperty(GR_OAUTH_SECRET_HEADER, legacyOAuthTokenManager.oAuthSecret)

        // Build.DEVICE is the device's design name, sent under the device-type header.
        httpURLConnection.addRequestProperty(GR_DEVICE_TYPE, Build.DEVICE)
        httpURLConnection.addRequestProperty(GR_DEVICE_SERIAL_NUMBER, deviceIdentity.getDeviceID())
        return httpURLConnection
    }

    /**
     * Header names used only on the OAuth path.
     */
    companion object {
        const val GR_OAUTH_TOKEN_HEADER = "x-gr-oauth-token"
        const val GR_OAUTH_SECRET_HEADER = "x-gr-oauth-secret"
        const val GR_DEVICE_TYPE = "x-gr-device_type"
        const val GR_DEVICE_SERIAL_NUMBER = "x-gr-device_serial_number"
    }
}
