/*
 * HTTP stack that opens connections through an authentication method bound to a directed ID, or
 * plain connections when no user is set. updateAuthenticatedUser runs from init and again whenever
 * the queue wrapper switches users, so the method and the reported type always change together.
 */
package com.selvivo.http

import android.content.Context
import com.amazon.identity.auth.device.api.AuthenticatedURLConnection
import com.amazon.identity.auth.device.api.AuthenticationMethod
import com.amazon.identity.auth.device.api.AuthenticationMethodFactory
import com.amazon.identity.auth.device.api.AuthenticationType
import com.selvivo.kindle.application.MyApplication
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

open class MapHttpStack(private val context: Context, directedID: String?) : AuthenticatedHttpStack() {
    private var authenticationMethod: AuthenticationMethod? = null
    /**
     * Reset to None when the user is cleared.
     */
    private var _authenticationType: AuthenticationType = AuthenticationType.None

    init {
        updateAuthenticatedUser(directedID)
    }

    /**
     * This is final because init calls it; an override would run before a subclass had set up its
     * own state.
     */
    override final fun updateAuthenticatedUser(directedID: String?) {
        authenticationMethod = if (directedID == null) {
            _authenticationType = AuthenticationType.None
            null
        } else {
            val authFactory = AuthenticationMethodFactory(context, directedID)
            // The application's isAndroid check picks OAuth; otherwise ADPAuthenticator is used.
            _authenticationType = if (MyApplication.getInstance().isAndroid()) AuthenticationType.OAuth else AuthenticationType.ADPAuthenticator
            authFactory.newAuthenticationMethod(_authenticationType)
        }
    }

    @Throws(IOException::class)
    override fun getAuthenticatedConnection(urlString: URL?): HttpURLConnection {
        // With no user, this falls back to the base class's unauthenticated getHttpConnection.
        return if (authenticationMethod == null) {
            getHttpConnection(urlString)
        } else {
            AuthenticatedURLConnection.openConnection(urlString, authenticationMethod)
        }
    }

    override fun getAuthenticationType(): AuthenticationType = _authenticationType
}
