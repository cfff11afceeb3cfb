/*
 * Caches the list of installed share apps that a resolver produces, running each lookup as an
 * async job on a background coroutine scope. refresh starts a new lookup unless one is still
 * running or the last successful one began less than FRESH_FOR_MS ago. current calls refresh and
 * then awaits the shared Deferred, so callers arriving together share one lookup. A resolver that
 * throws yields an empty list and marks the lookup failed, so the next refresh retries at once.
 */
package com.selvivo.kindle.ui.socialshare.destination

import android.content.Context
import android.content.pm.PackageManager
import android.os.SystemClock
import com.amazon.security.DataClassification
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import logging.Logger
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt

class ShareTargetCache(
    resolverFactory: () -> ShareTargetResolver,
    io: CoroutineDispatcher,
    private val clock: () -> Long = SystemClock::elapsedRealtime,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + io),
) : ShareTargets {

    constructor(
        context: Context,
        io: CoroutineDispatcher,
    ) : this(
        resolverFactory = { packageManagerResolver(context.applicationContext) },
        io = io,
    )

    /**
     * The resolver is built inside the first lookup, so the package manager setup in the factory
     * runs on the scope's dispatcher rather than the caller's thread.
     */
    private val resolver by lazy(resolverFactory)

    /**
     * Volatile because the lookup coroutine writes this flag and refresh reads it on the main
     * thread.
     */
    @Volatile
    private var lastLookupFailed = false

    /**
     * Freshness is measured from when the lookup started, not when it finished; this stays null
     * until the first refresh.
     */
    private var lookupStartedAt: Long? = null

    /**
     * A completed Deferred keeps handing its cached list to every later await until refresh
     * replaces it.
     */
    private var lookup: Deferred<List<InstalledShareApp>>? = null

    private fun resolveSafely(): List<InstalledShareApp> =
        try {
            resolver.resolve()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LOG.log(DataClassification.NONE, true, e, "Could not look up the share apps")
            // Marking the failure makes the next refresh start over instead of keeping this empty
            // list for FRESH_FOR_MS.
            lastLookupFailed = true
            emptyList()
        }

    override suspend fun current(): List<InstalledShareApp> {
        refresh()
        // Never null here: refresh either returns early because lookup is active, or because
        // lookupStartedAt is set (it is assigned together with lookup), or it has just assigned
        // lookup.
        return requireNotNull(lookup).await()
    }

    override fun refresh() {
        // A lookup that is still running is reused, so repeated calls never start parallel
        // lookups.
        if (lookup?.isActive == true) return
        // If a successful lookup started at 10_000 and the clock reads 35_000, then 25_000 <
        // 30_000 and it is kept; at 40_000 a new lookup starts.
        val startedAt = lookupStartedAt
        // Keep a successful lookup until it is older than FRESH_FOR_MS.
        if (
            !lastLookupFailed &&
            startedAt != null &&
            clock() - startedAt < FRESH_FOR_MS
        ) return
        // The flag is reset before starting, so only a failure in this new lookup can set it
        // again.
        lastLookupFailed = false
        lookupStartedAt = clock()
        lookup = scope.async { resolveSafely() }
    }

    companion object {
        const val FRESH_FOR_MS: Long = 30_000

        private val LOG = Logger("GR.ShareTargetCache")

        private const val ICON_SIZE_DP = 24f

        private fun packageManagerResolver(context: Context): ShareTargetResolver {
            val appContext = context.applicationContext
            val packageManager: PackageManager = appContext.packageManager
            // Converts 24 dp to pixels; a density of 2.75 gives 66 px.
            val iconSize = (ICON_SIZE_DP * appContext.resources.displayMetrics.density)
                .roundToInt()
            // This lambda reads the default SMS package each time it is invoked, so the ordering
            // follows the current setting.
            val defaultSms = {
                SocialShareApps.inOrder(SocialShareApps.defaultSmsPackage(appContext))
            }
            return PackageManagerShareTargetResolver(packageManager, iconSize, defaultSms)
        }
    }
}
