/*
 * Supplies the HTTP connections for a request queue, choosing per connection between an
 * authenticated one and a plain one. The choice rests on authMethod, which only setSessionToken
 * writes, so a token change affects connections opened afterwards.
 */
package app.network2

import android.content.Context
import com.amazon.identity.auth.device.api.AuthenticatedURLConnection
import com.amazon.identity.auth.device.api.AuthenticationMethod
import com.amazon.identity.auth.device.api.AuthenticationMethodFactory
import com.amazon.identity.auth.device.api.AuthenticationType
import com.selvivo.kindle.application.MyApplication
import java.net.HttpURLConnection
import java.net.URL

/**
 * AuthHttpStack opens its connections through Amazon's [AuthenticatedURLConnection] once a
 * session token is set, using the account on the device to authenticate the HTTP calls.
 * Without a token it falls back to a plain connection.
 */
abstract class AuthHttpStack(
        private val context: Context,
        sessionToken: String?
) : AuthenticatedHttpStack() {

    /**
     * A null value means openConnection uses a plain connection.
     */
    private var authMethod: AuthenticationMethod? = null
    /**
     * Kept in step with authMethod: it is None exactly when no token is set.
     */
    private var authType: AuthenticationType = AuthenticationType.None

    override fun getAuthenticationType(): AuthenticationType = authType

    init {
        setSessionToken(sessionToken)
    }

    /**
     * This is final because init calls it during construction, so a subclass override would run
     * before the subclass is initialised.
     */
    final override fun setSessionToken(sessionToken: String?) {
        authMethod =
            if (sessionToken == null) {
                authType = AuthenticationType.None
                null
            } else {
                val factory = AuthenticationMethodFactory(context, sessionToken)
                authType =
                    when (MyApplication.getInstance().isOAuthEnabled()) {
                        false -> AuthenticationType.ADPAuthenticator
                        true -> AuthenticationType.OAuth
                    }

                // Whatever this returns becomes authMethod, and openConnection treats any non-null
                // result as authenticated.
                factory.b(authType)
            }
    }

    override fun openConnection(url: URL): HttpURLConnection {
        // The field is read once into a local so that the null check and its use see the same
        // value, even if the token changes concurrently.
        val method = authMethod
        return if (method == null)
            createBaseConnection(url)
        else
            AuthenticatedURLConnection.b(url, method)!!
    }
}
