package com.selvivo.config.arcus

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager
import com.selvivo.config.DynamicConfigSource
import com.selvivo.config.Endpoint
import com.selvivo.config.EndpointConfig
import java.util.concurrent.TimeUnit
import org.json.JSONException

/**
 * Serves endpoint settings from the remote configuration and schedules its background sync through
 * WorkManager.
 */
class ArcusConfigSource(private val remoteConfigManager: RemoteConfigurationManager) : DynamicConfigSource {
    @Throws(JSONException::class)
    override fun getEndpointConfig(endpoint: Endpoint): EndpointConfig {
        // Reads the configuration held locally. getJSONObject throws JSONException if the
        // endpoint's key is absent or not an object.
        val configNode = remoteConfigManager.openConfiguration().asJsonObject.getJSONObject(endpoint.configKey())
        return ArcusEndpointConfig(configNode)
    }

    override fun startup(context: Context) {
        // Let the system know that it should run the worker to sync the Arcus configuration file.
        if (!isStarted()) {
            // Set up constraints so that it will only run when we have an internet connection and the battery is not
            // low.
            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresBatteryNotLow(true)
                    .build()

            // The periodic work is unique under APP_CONFIGURATION_ID with REPLACE, so calling this
            // again after a process restart swaps the schedule instead of adding a second one.
            // With an 8 hour flex, each run falls in hours 4 to 12 of its 12 hour period.
            val workManager = WorkManager.getInstance(context)

            // Have one of these fire right away so that the app has a value to use when it starts up.
            workManager.enqueue(
                    OneTimeWorkRequestBuilder<ArcusConfigurationWorker>()
                            .setConstraints(constraints)
                            .build()
            )

            // Now, let's update once every 12 hours, with an 8 hour flex window.
            syncOperation = workManager.enqueueUniquePeriodicWork(
                    Arcus.APP_CONFIGURATION_ID,
                    ExistingPeriodicWorkPolicy.REPLACE,
                    PeriodicWorkRequestBuilder<ArcusConfigurationWorker>(
                            12,
                            TimeUnit.HOURS,
                            8,
                            TimeUnit.HOURS)
                            .setConstraints(constraints)
                            .build()
            )
        }
    }

    companion object {
        // The Operation is used as a proxy to ensure we don't enqueue multiple times.
        private var syncOperation: Operation? = null

        /**
         * syncOperation lives in the companion, so this guard is shared by all instances in one
         * process, and a new process schedules again.
         */
        private fun isStarted(): Boolean = syncOperation != null
    }
}
