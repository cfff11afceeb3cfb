package com.selvivo.kindle.raltetra

import android.content.Context
import com.selvivo.android.util.PreferenceManager
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.identity.DeviceIdentity
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RaltetraModule {
    var raltetraManager: RaltetraManager? = null

    @Provides
    @Singleton
    fun provideRaltetraManager(
        context: Context,
        deviceIdentity: DeviceIdentity,
        preferenceManager: PreferenceManager,
        analyticsReporter: AnalyticsReporter
    ): RaltetraManager {
        // The instance is cached in the module as well as scoped as a singleton, so repeated
        // provider calls on this module reuse one manager and its client.
        if (raltetraManager == null) {
            // The generator's lateinit fields must be set before RaltetraManager is built, because
            // its init block reads the session config right away.
            val raltetraSessionConfigGenerator = RaltetraSessionConfigGenerator()
            raltetraSessionConfigGenerator.deviceIdentity = deviceIdentity
            raltetraSessionConfigGenerator.preferenceManager = preferenceManager
            raltetraManager = RaltetraManager(
                raltetraSessionConfigGenerator,
                context,
                analyticsReporter
            )
        }
        return raltetraManager as RaltetraManager
    }
}
