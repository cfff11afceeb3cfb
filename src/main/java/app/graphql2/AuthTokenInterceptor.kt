/*
 * Puts a JWT on each outgoing request and, on a 401 reply, fetches a new token and sends the
 * request once more. The token is cached and refetched only when it is missing or past its parsed
 * expiry. Each access to it sits between lock.a and lock.c, with lock.c in a finally block so it
 * runs even if fetching throws.
 */
package app.graphql2

import com.amazon.kindle.restricted.grok.JwtTokenImpl
import com.amazon.kindle.restricted.webservices.grok.GetJwtTokenRequest
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.platform.requestJwtToken
import kca.KcaService
import java.util.concurrent.TimeUnit

class AuthTokenInterceptor(
    private val kcaService: KcaService,
    private val analyticsReporter: AnalyticsReporter
) : X.f {
    private var token: String? = null
    private var tokenCache = TokenExpiryCache()
    private val lock = S5.b()

    /**
     * Never throws: a failure in the request or in reading the token is reported as
     * jwt_token_failure and gives null.
     */
    private suspend fun fetchJwtToken(): String? {
        val jwtRequest = GetJwtTokenRequest("YOUR_JWT_AUDIENCE.example")
        val jwtTokenImpl: JwtTokenImpl? = try {
            kcaService.requestJwtToken(jwtRequest) as JwtTokenImpl?
        } catch (e: Exception) {
            analyticsReporter.reportException(e, "jwt_token_failure", "FAILURE")
            return null
        }

        return try {
            jwtTokenImpl?.getToken()
        } catch (e: Exception) {
            analyticsReporter.reportException(e, "jwt_token_failure", "FAILURE")
            null
        }
    }

    private suspend fun getAuthToken(): String? {
        // The field is overwritten even when fetching fails, so a null result makes the next call
        // try again.
        if (token == null || isTokenExpired()) {
            token = fetchJwtToken()
        }
        return token
    }

    /**
     * Example: an expiry of 1,000 s becomes 1,000,000 ms and counts as expired once the clock
     * passes that. With no token it returns false.
     */
    private fun isTokenExpired(): Boolean {
        token?.let {
            tokenCache.parse(it)
            return TimeUnit.SECONDS.toMillis(tokenCache.expirySeconds()) < System.currentTimeMillis()
        }
        return false
    }

    override suspend fun a(request: F.h_2, chain: X.g_2): F.j_2 {
        // token access is serialized through the mutex
        lock.a(null)
        val token = try {
            getAuthToken()
        } finally {
            lock.c(null)
        }
        val response = chain.a(
            request.f()
                .a("authorization", token ?: "")
                .d()
        )
        analyticsReporter.reportEvent("SiriusApolloOperation", response.statusCode, "")
        // The retry skips the expiry check and stores the new token. The second response is
        // returned whatever its status.
        if (response.statusCode == 401) {
            lock.a(null)
            val token = try {
                fetchJwtToken().also { this.token = it }
            } finally {
                lock.c(null)
            }
            return chain.a(
                request.f()
                    .a("authorization", token ?: "")
                    .d()
            )
        }
        return response
    }
}
