/*
 * Supplies the WeblabManager to Dagger as a singleton. It wires a session config generator with
 * the device identity and preferences before building the manager.
 */
package com.selvivo.kindle.weblab

import android.content.Context
import com.selvivo.android.util.PreferenceManager
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.identity.DeviceIdentity
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class WeblabModule {
    /**
     * Caches the built manager, so repeated calls on this module instance return the same object
     * whatever arguments arrive.
     */
    var weblabManager: WeblabManager? = null

    @Provides
    @Singleton
    fun provideWeblabManager(
        context: Context,
        deviceIdentity: DeviceIdentity,
        preferenceManager: PreferenceManager,
        analyticsReporter: AnalyticsReporter
    ): WeblabManager {
        if (weblabManager == null) {
            val weblabSessionConfigGenerator = WeblabSessionConfigGenerator()
            weblabSessionConfigGenerator.deviceIdentity = deviceIdentity
            weblabSessionConfigGenerator.preferenceManager = preferenceManager
            weblabManager = WeblabManager(
                weblabSessionConfigGenerator,
                context,
                analyticsReporter
            )
        }
        return weblabManager as WeblabManager
    }
}
