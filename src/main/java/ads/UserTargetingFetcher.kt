/*
 * Fetches user targeting data for the current profile through a KCA request and caches the last
 * result in userTargeting. A separate atomic flag records whether a fetch has begun.
 * markFetchStarted, isFetchStarted and resetFetch manage that flag, while fetchUserTargeting never
 * touches it, so callers set it themselves. resetFetch clears both the cached value and the flag.
 */
package ads

import com.amazon.kindle.grok.UserTargeting
import com.amazon.kindle.restricted.webservices.grok.GetUserTargetingRequest
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.platform.KcaPlatformService
import com.selvivo.kindle.platform.executeKcaRequest
import com.selvivo.kca.KcaService
import com.selvivo.kindle.application.CurrentProfileProvider
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.cancellation.CancellationException

open class UserTargetingFetcher(
    private val currentProfileProvider: CurrentProfileProvider?,
    private val analyticsReporter: AnalyticsReporter,
    kcaService: KcaService,
) {

    private val kcaPlatformService = KcaPlatformService(kcaService)

    private val hasStartedFetch = AtomicBoolean(false)

    var userTargeting: UserTargeting? = null
        private set

    @Suppress("TooGenericExceptionCaught")
    open suspend fun fetchUserTargeting(): UserTargeting? {
        // A null provider yields a null profile id in the request.
        val request = GetUserTargetingRequest(currentProfileProvider?.profileId).apply {
            setAuthRequired(true)
        }
        return try {
            userTargeting = executeKcaRequest(kcaPlatformService, request) as UserTargeting?
            userTargeting
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            analyticsReporter.reportException(
                e,
                "UserTargetingFetch",
                "UserTargetingFetchError",
            )
            // On failure the cached userTargeting keeps its earlier value.
            null
        }
    }

    open fun markFetchStarted() {
        hasStartedFetch.compareAndSet(false, true)
    }
    open fun resetFetch() {
        userTargeting = null
        hasStartedFetch.set(false)
    }
    open fun isFetchStarted(): Boolean = hasStartedFetch.get()
}
