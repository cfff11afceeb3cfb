/*
 * Supplies the app's dynamic configuration source. A remote configuration manager is created for a
 * fixed application id and seeded with JSON defaults from a raw resource. ArcusConfigSource then
 * wraps it as the DynamicConfigSource, so config lookups go through the manager.
 */
package com.selvivo.kindle.dagger.modules

import android.content.Context
import com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager
import com.selvivo.config.DynamicConfigSource
import com.selvivo.config.arcus.ArcusConfigSource
import com.selvivo.kindle.R
import com.selvivo.util.getRawTextFile
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import org.json.JSONObject

@Module
class ArcusModule {

    // Remote configuration application id
    private val applicationId = "arn:aws:remote-config:us-west-2:ACCOUNT_ID:appConfig:APP_CONFIG_ID"

    @Provides
    @Singleton
    fun provideDynamicConfigSource(
        remoteConfigurationManager: RemoteConfigurationManager
    ): DynamicConfigSource {
        return ArcusConfigSource(remoteConfigurationManager)
    }

    @Provides
    @Singleton
    fun provideRemoteConfigurationManager(context: Context): RemoteConfigurationManager {
        // The bundled defaults are parsed eagerly, and a resource that is not valid JSON makes the
        // JSONObject constructor throw, failing this provider.
        val defaultRemoteConfig = context.resources
            .getRawTextFile(R.raw.default_dynamic_config)
            .let { configString -> JSONObject(configString) }

        // Defaults are attached before createOrGet so the manager has them from the moment it is
        // built.
        return RemoteConfigurationManager.forAppId(context, applicationId)
            .withDefaultConfiguration(defaultRemoteConfig)
            .createOrGet()
    }
}
