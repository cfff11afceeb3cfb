/*
 * Fetches the user's targeting data for the current profile and caches the last successful result
 * in userTargeting. The in-progress flag is separate from the fetch itself. Callers mark it with
 * beginFetch, read it with isFetching and clear it with reset, which also drops the cached result.
 */
package app.common2

import com.selvivo.kindle.application.CurrentProfileProvider
import com.amazon.kindle.grok.UserTargeting
import com.amazon.kindle.restricted.webservices.grok.GetUserTargetingRequest
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.platform.BackgroundTaskService
import com.selvivo.kindle.platform.KcaCoroutines
import grok.tasks.TaskExecutor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.cancellation.CancellationException

open class UserTargetingFetcher(
    private val currentProfileProvider: CurrentProfileProvider?,
    private val analyticsReporter: AnalyticsReporter,
    kcaService: TaskExecutor
) {

    private val platformService = BackgroundTaskService(kcaService)
    private val isInProgress = AtomicBoolean(false)

    var userTargeting: UserTargeting? = null
        private set

    open suspend fun fetchUserTargeting(): UserTargeting? {
        val request = GetUserTargetingRequest(currentProfileProvider?.profileId)
        request.setRequestFlag(true)

        // Cancellation is rethrown so the coroutine stops normally; any other failure is logged
        // and gives null, leaving the previously cached value in place.
        return try {
            val response =
                KcaCoroutines.awaitKcaResponse(platformService, request) as UserTargeting?
            userTargeting = response
            response
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            analyticsReporter.logError(e, "UserTargetingFetch", "UserTargetingFetchError")
            null
        }
    }

    open fun beginFetch() {
        // Only switches false to true, so repeated calls keep the flag set.
        isInProgress.compareAndSet(false, true)
    }

    open fun reset() {
        userTargeting = null
        isInProgress.set(false)
    }

    open fun isFetching(): Boolean {
        return isInProgress.get()
    }
}
