package app.apollo

import com.amazon.kindle.restricted.grok.JwtTokenImpl
import com.amazon.kindle.restricted.webservices.grok.GetJwtTokenRequest
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.platform.awaitKcaResponse
import grok.tasks.TaskExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * [HttpInterceptor] that handles JWT token fetching and caching for Apollo requests.
 *
 * This interceptor:
 * - Fetches JWT tokens via KCA
 * - Caches tokens to avoid repeated KCA calls
 * - Retries once with a freshly fetched token on 401 responses
 * - Adds JWT tokens to request headers
 */
class JwtAuthInterceptor(
    private val kcaService: TaskExecutor,
    private val analyticsReporter: AnalyticsReporter,
) : HttpInterceptor {

  /**
   * Holds the last token returned by KCA; null means nothing has been fetched yet or the last
   * fetch failed, so the next request fetches again.
   */
  private var cachedToken: String? = null
  private var tokenCache = JwtExpirationParser()
  private val tokenMutex = Mutex()

  private suspend fun fetchToken() = try {
    (kcaService.awaitKcaResponse(
      GetJwtTokenRequest("app-id-placeholder.service.example")
    ) as JwtTokenImpl?)?.token
  } catch (e: Exception) {
    // A failed fetch is logged and yields null, so the request still goes out with an empty
    // authorization header.
    analyticsReporter.logError(e, "jwt_token_failure", "FAILURE")
    null
  }

  /**
   * Call only while holding tokenMutex, so concurrent requests share one KCA fetch instead of each
   * replacing the cached token.
   */
  private suspend fun getValidToken(): String? {
    if (cachedToken == null || isTokenExpired()) {
      cachedToken = fetchToken()
    }
    return cachedToken
  }

  private fun isTokenExpired(): Boolean {
    cachedToken?.let {
      tokenCache.parseToken(it)
      val expTime = tokenCache.expiration
      // The expiration is in seconds and is compared in milliseconds, e.g. an expiration of
      // 1700000000 becomes 1700000000000 ms.
      return TimeUnit.SECONDS.toMillis(expTime) < System.currentTimeMillis()
    }
    // With no cached token nothing counts as expired; getValidToken checks for null first.
    return false
  }

  override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
    val token = tokenMutex.withLock { getValidToken() }

    val response = chain.proceed(request.newBuilder()
        .addHeader("authorization", token ?: "").build()
    )
    analyticsReporter.logCount("SiriusApolloOperation", response.statusCode, "")

    if (response.statusCode != 401) {
      return response
    }

    // Unauthorized: retry once with a freshly fetched token
    val newToken = tokenMutex.withLock { fetchToken().also { cachedToken = it } }
    return chain.proceed(request.newBuilder()
        .addHeader("authorization", newToken ?: "").build()
    )
  }
}
