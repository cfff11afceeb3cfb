/*
 * Puts a JWT in the authorization header of each outgoing HTTP request. The token is cached and
 * fetched again from the KCA service when it is missing or past its expiry claim. A mutex lets
 * only one coroutine at a time check or refetch the token. Each response's status code is
 * recorded, and a 401 forces a fresh token and a single retry, whose response is returned as it
 * is.
 */
package com.selvivo.kindle.apollo

import com.amazon.kindle.restricted.grok.JwtTokenImpl
import com.amazon.kindle.restricted.webservices.grok.GetJwtTokenRequest
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import com.selvivo.kca.KcaService
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.platform.awaitRequest

import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class OpenIdConnectInterceptor(
    val kcaService: KcaService,
    val analyticsReporter: AnalyticsReporter
) : HttpInterceptor {
    /**
     * Null until the first fetch or after clearToken; a failed fetch also leaves it null.
     */
    private var currentToken: String? = null
    private var tokenDecoder = JWTDecoder()
    private val mutex = Mutex()

    /**
     * Compares the expiration claim, in seconds, with the clock, in milliseconds. For example, an
     * expiration of 1000 becomes 1000000 ms, so the token counts as expired once currentTimeMillis
     * reaches that value.
     */
    private fun isCurrentTokenValid(): Boolean {
        currentToken?.run {
            tokenDecoder.decodeJWT(this)
            return TimeUnit.SECONDS.toMillis(tokenDecoder.tokenExpirationTime) > System.currentTimeMillis()
        }

        return false
    }

    //Make sure to acquire a lock before calling this method
    private suspend fun getValidToken(): String? {
        if (!isCurrentTokenValid()) {
            currentToken = fetchNewJwtToken()
        }

        return currentToken
    }

    /**
     * Tries the suspending request first and prints and swallows any failure. It then also runs
     * JwtTokenTask, which overwrites the holder only when it gets a JwtTokenImpl, and returns what
     * the holder holds once execute returns.
     */
    private suspend fun fetchNewJwtToken(): String? {
        val request = GetJwtTokenRequest("YOUR_JWT_AUDIENCE_ID.bookapp.example")

        val token = Ref.ObjectRef<String?>()
        try {
            val result = kcaService.awaitRequest<JwtTokenImpl>(request)
            token.element = result?.jwtToken
        } catch (err: Exception) {
            err.printStackTrace()
        }

        kcaService.execute(JwtTokenTask(request, token))
        return token.element
    }


    @Throws(IOException::class)
    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        val currentToken = mutex.withLock {
            getValidToken()
        }
        // A null token still sends the header, with an empty value.
        val authorizedRequest = request.newBuilder().addHeader("authorization", currentToken ?: "").build()
        val response = chain.proceed(authorizedRequest)
        analyticsReporter.recordRequest("SiriusApolloOperation", response.statusCode, "")

        //token expired
        if (response.statusCode == 401) {
            val newToken = mutex.withLock {
                // Fetches a new token under the lock without the validity check, because the
                // server has rejected the cached one.
                fetchNewJwtToken().also { this.currentToken = it }
            }
            val newAuthorizedRequest = request.newBuilder().addHeader("authorization", newToken ?: "").build()

            // There is no further retry, so a second 401 goes back to the caller.
            return chain.proceed(newAuthorizedRequest)
        }

        return response
    }

    /**
     * Not guarded by the mutex; the next intercept call fetches a new token.
     */
    fun clearToken() {
        currentToken = null
    }
}
