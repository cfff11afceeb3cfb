package raltetra

import android.content.Context
import app.bundle.PreferenceStore
import com.selvivo.kindle.identity.DeviceIdentity
import com.amazon.goodreads.metrics.MetricsReporter

/**
 * Keeps one RaltetraManager per provider; arguments passed after the first call are ignored.
 */
class RaltetraManagerProvider {

    private var manager: RaltetraManager? = null

    fun getManager(
            context: Context,
            deviceIdentity: DeviceIdentity,
            preferenceManager: PreferenceStore,
            metricsReporter: MetricsReporter
    ): RaltetraManager {
        // This check is not synchronized, so two threads calling at once could each build a
        // manager.
        if (manager == null) {
            val configGenerator = RaltetraConfigGenerator()
            configGenerator.setDeviceIdentity(deviceIdentity)
            configGenerator.setPreferenceManager(preferenceManager)
            manager = RaltetraManager(configGenerator, context, metricsReporter)
        }
        return manager as RaltetraManager
    }
}
