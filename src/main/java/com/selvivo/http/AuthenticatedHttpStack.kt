/*
 * Volley HurlStack base that routes every connection through the subclass's
 * getAuthenticatedConnection, which can call getHttpConnection for a plain connection and then add
 * authentication.
 */
package com.selvivo.http

import com.amazon.identity.auth.device.api.AuthenticationType
import com.android.volley.toolbox.HurlStack

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

abstract class AuthenticatedHttpStack : HurlStack() {

    override fun createConnection(url: URL): HttpURLConnection {
        return getAuthenticatedConnection(url)
    }

    @Throws(IOException::class)
    protected abstract fun getAuthenticatedConnection(url: URL?): HttpURLConnection

    abstract fun getAuthenticationType(): AuthenticationType

    abstract fun updateAuthenticatedUser(directedID: String?)

    @Throws(IOException::class)
    protected fun getHttpConnection(url: URL?): HttpURLConnection {
        // Calls HurlStack directly and skips the override above, so it cannot loop back into
        // getAuthenticatedConnection.
        return super.createConnection(url)
    }
}
