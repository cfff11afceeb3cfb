/*
 * On the first getManager call, builds a WeblabManager whose WeblabConfigGenerator is wired to the
 * given device identity and preference store, then keeps it.
 */
package weblab

import android.content.Context
import app.bundle.PreferenceStore
import com.selvivo.kindle.identity.DeviceIdentity
import com.amazon.goodreads.metrics.MetricsReporter

class WeblabManagerProvider {

    private var manager: WeblabManager? = null

    fun getManager(
            context: Context,
            deviceIdentity: DeviceIdentity,
            preferenceManager: PreferenceStore,
            metricsReporter: MetricsReporter
    ): WeblabManager {
        // Later calls return the stored manager and ignore all their arguments.
        if (manager == null) {
            val configGenerator = WeblabConfigGenerator()
            configGenerator.setDeviceIdentity(deviceIdentity)
            configGenerator.setPreferenceManager(preferenceManager)
            manager = WeblabManager(configGenerator, context, metricsReporter)
        }
        return manager as WeblabManager
    }
}
