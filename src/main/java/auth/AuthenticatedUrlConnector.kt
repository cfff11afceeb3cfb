/*
 * Opens HTTP connections that carry legacy OAuth credentials and device headers when both legacy
 * tokens are stored. Otherwise it defers to the base connector's unsigned connection.
 */
package auth

import android.content.Context
import android.os.Build
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.identity.DeviceIdentity
import network.BaseUrlConnector
import com.selvivo.kindle.weblab.WeblabManager
import java.net.HttpURLConnection
import java.net.URL

class AuthenticatedUrlConnector(
    context: Context,
    userAgent: String?,
    private val deviceIdentity: DeviceIdentity,
    private val legacyOAuthTokenManager: LegacyOAuthTokenManager,
    weblabManager: WeblabManager,
    analyticsReporter: AnalyticsReporter
) : BaseUrlConnector(context, userAgent) {
    companion object

    /**
     * Builds the connection through the base createConnection and then adds four headers. Their
     * values are read from the key store and device identity at call time.
     */
    private fun openSignedConnection(url: URL): HttpURLConnection {
        val conn = createConnection(url)

        /*
         * Adds the legacy OAuth and device headers
         */
        conn.addRequestProperty("x-gr-oauth-token", legacyOAuthTokenManager.getToken())
        conn.addRequestProperty("x-gr-oauth-secret", legacyOAuthTokenManager.getTokenSecret())
        // Build.DEVICE is the platform's device name, separate from the per-device ID sent in the
        // serial header below.
        conn.addRequestProperty("x-gr-device_type", Build.DEVICE)
        conn.addRequestProperty("x-gr-device_serial_number", deviceIdentity.getDeviceID())

        return conn
    }

    // Signs requests when legacy OAuth tokens are present
    override fun openConnection(url: URL?): HttpURLConnection? =
        if (url != null && legacyOAuthTokenManager.hasTokens()) {
            // hasTokens was just checked, but the token values are read from the key store again
            // when the headers are built.
            openSignedConnection(url)
        } else {
            // A null URL always takes this path, whatever the tokens.
            super.openConnection(url)
        }
}
