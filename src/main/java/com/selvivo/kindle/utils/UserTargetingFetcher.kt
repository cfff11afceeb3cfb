/*
 * Fetches targeting data for the current profile through a background KCA service and keeps the
 * last successful result in userTargeting. Each fetch builds a request from the id that getUid
 * derives from the profile's web URL, and it bypasses the cache. A failed fetch is reported to
 * analytics, returns null and leaves the earlier result in place. An atomic flag records whether a
 * refresh has been enqueued, and reset clears both the flag and the cached result.
 */
package com.selvivo.kindle.utils

import com.amazon.kindle.grok.UserTargeting
import com.amazon.kindle.restricted.webservices.grok.GetUserTargetingRequest
import com.selvivo.annotation.Mockable
import com.selvivo.kca.KcaService
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.ICurrentProfileProvider
import com.selvivo.kindle.platform.BackgroundKcaService
import com.selvivo.kindle.platform.awaitRequest
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException

@Singleton
@Mockable
class UserTargetingFetcher @Inject constructor(
    private val currentProfileProvider: ICurrentProfileProvider?,
    private val analyticsReporter: AnalyticsReporter,
    kcaService: KcaService
) {

    private val backgroundKcaService: BackgroundKcaService = BackgroundKcaService(kcaService)

    private val targetingRefreshEnqueued = AtomicBoolean(false)

    var userTargeting: UserTargeting? = null
        private set

    suspend fun fetchAndSetUserTargetingData(): UserTargeting? {
        // getUid can be null when the provider, profile or web URL is missing, and the request is
        // still built with that null.
        val getUserTargetingRequest = GetUserTargetingRequest(getUid())
        // Skipping the cache makes each call reach the service rather than replay an earlier
        // answer.
        getUserTargetingRequest.skipCache(true)
        try {
            userTargeting = backgroundKcaService.awaitRequest<UserTargeting>(
                getUserTargetingRequest
            ) as UserTargeting
        } catch (ex: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation propagates instead of being
            // reported as a fetch error.
            throw ex
        } catch (ex: Exception) {
            analyticsReporter.reportException(ex, "UserTargetingFetch", "UserTargetingFetchError")
            // The earlier userTargeting value is kept, so readers still see the last good data.
            return null
        }
        return userTargeting
    }

    fun getUid(): String? {
        return currentProfileProvider?.userProfile?.webUrl?.let {
            StringUtils.getProfileId(it)
        }
    }

    fun reset() {
        userTargeting = null
        targetingRefreshEnqueued.set(false)
    }

    fun targetingRefreshEnqueued() = targetingRefreshEnqueued.get()

    fun markRefreshEnqueued() {
        // This only moves the flag from false to true, and it stays true until reset.
        targetingRefreshEnqueued.compareAndSet(false, true)
    }

}
