/*
 * Builds the weblab client. It assembles client attributes: app identity, major version, OS, SDK
 * level, the production domain and the known weblabs with their values. It also builds a runtime
 * configuration that points at a private cache directory and the production endpoint. It then asks
 * the library factory to create the client from these and the session's ids. Failures while
 * registering weblabs or creating the client are reported to analytics and logged rather than
 * thrown. Callers therefore get a client with fewer weblabs, or null.
 */
package com.selvivo.kindle.weblab

import android.content.Context
import android.os.Build
import androidx.annotation.NonNull
import androidx.annotation.VisibleForTesting
import com.amazon.security.DataClassification
import com.amazon.weblab.mobile.IMobileWeblabClient
import com.amazon.weblab.mobile.MobileWeblabClientFactory
import com.amazon.weblab.mobile.TooManyRegisteredWeblabsException
import com.amazon.weblab.mobile.service.MobileWeblabDomain
import com.amazon.weblab.mobile.settings.MobileWeblabClientAttributes
import com.amazon.weblab.mobile.settings.MobileWeblabOS
import com.amazon.weblab.mobile.settings.MobileWeblabRuntimeConfiguration
import com.amazon.weblab.mobile.settings.MobileWeblabServiceEndpoint
import com.selvivo.android.log.Log
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import java.util.regex.Pattern

/**
 * Factory of generating [IMobileWeblabClient] for use
 */
object WeblabClientFactory {

    private val LOG = Log("GR.Webalb.RaltetraClientFactory")

    private const val WEBLAB_DIRECTORY = "raltetra"
    private const val APP_NAME = "GoodreadsOnKindleTablet"
    const val WEBLAB_IDENTIFIER = "GoodreadsForAndroid"
    private const val MAJOR_VERSION_REGEX = "^(\\d+)(\\.)(\\d+)"

    fun getMobileWeblabClient(
        config: WeblabSessionConfig,
        context: Context,
        knownWeblabs: Map<String, String>,
        appVersion: String,
        analyticsReporter: AnalyticsReporter
    ): IMobileWeblabClient? {
        val clientAttributes = generateClientAttributes(knownWeblabs, appVersion, analyticsReporter)
        val runtimeConfiguration = generateRuntimeConfiguration(getCacheDirPath(context))
        // Only IllegalArgumentException is caught here; the caller then receives null.
        return try {
            MobileWeblabClientFactory.createMobileWeblabClient(
                clientAttributes, runtimeConfiguration,
                config.sessionId, config.marketplaceId,
                config.directedId, context
            )
        } catch (exception: IllegalArgumentException) {
            analyticsReporter.reportException(exception, "InitializeRaltetraClient", "OnError");
            LOG.e(
                DataClassification.NONE,
                false,
                exception,
                "Failed to initialize raltetra client" + exception.message
            )
            null
        }
    }

    /**
     * Generates weblab client attributes
     */
    @VisibleForTesting
    fun generateClientAttributes(
        knownWeblabs: Map<String, String>,
        appVersion: String,
        analyticsReporter: AnalyticsReporter
    ): MobileWeblabClientAttributes {
        // The OS value depends on the application's isAndroid flag, with FIRE_OS otherwise. The OS
        // version sent is the numeric SDK level.
        val weblabClientAttributes = MobileWeblabClientAttributes(
            WEBLAB_IDENTIFIER,
            APP_NAME,
            getMajorVersion(appVersion),
            if (MyApplication.getInstance().isAndroid) MobileWeblabOS.ANDROID else MobileWeblabOS.FIRE_OS,
            Build.VERSION.SDK_INT.toString(),
            getWeblabDomain()
        )
        // One try wraps the whole loop, so the first failing entry stops the remaining entries
        // from being added, while earlier ones stay registered.
        try {
            for (entry in knownWeblabs.entries) {
                weblabClientAttributes.addWeblab(entry.key, entry.value)
            }
        } catch (exception: IllegalArgumentException) {
            analyticsReporter.reportException(exception, "AddRaltetra", "NullInputParamOrExistsAlready");
            LOG.e(
                DataClassification.NONE,
                false,
                exception,
                "Input parameter is null or already exists" + exception.message
            )
        } catch (exception: TooManyRegisteredWeblabsException) {
            analyticsReporter.reportException(exception, "AddRaltetra", "TooManyRegisteredWeblabs");
            LOG.e(
                DataClassification.NONE,
                false,
                exception,
                "TooManyRegisteredWeblabsException while trying to register raltetra" + exception.message
            )
        }
        // Returned even after a failure, holding whatever weblabs were added.
        return weblabClientAttributes
    }

    /**
     * Regex the app version to retrieve the major version only. i.e. 1.50.xxx.xxx => 1.50
     */
    @NonNull
    private fun getMajorVersion(appVersionName: String): String {
        val pattern = Pattern.compile(MAJOR_VERSION_REGEX)
        val matcher = pattern.matcher(appVersionName)
        val majorVersion: String
        if (matcher.find()) {
            // group(0) is the whole match, for example "1.50".
            majorVersion = matcher.group(0)
        } else {
            // With no match, such as "2" or "beta", the full string is sent as the version.
            majorVersion = appVersionName
            LOG.i(DataClassification.NONE, false, "Error parsing app version %s using regex %s", appVersionName, MAJOR_VERSION_REGEX)
        }
        return majorVersion
    }

    /**
     * Sets update-at-init on and cleanup-at-init off for the client built from this configuration.
     */
    @VisibleForTesting
    fun generateRuntimeConfiguration(cacheDirPath: String): MobileWeblabRuntimeConfiguration {
        // Update the runtime configuration to indicate endpoint to update from
        val runtimeConfiguration = MobileWeblabRuntimeConfiguration(cacheDirPath)
        runtimeConfiguration.endpoint = getWeblabServiceEndpoint()
        runtimeConfiguration.isUpdateAtInitEnabled = true
        runtimeConfiguration.isCleanUpAtInitEnabled = false
        return runtimeConfiguration
    }

    /**
     * Provides the directory where weblab could store its cache
     */
    private fun getCacheDirPath(applicationContext: Context): String {
        // getDir creates the app-private directory if it does not exist, so the returned path
        // names an existing directory.
        val dir = applicationContext.getDir(WEBLAB_DIRECTORY, Context.MODE_PRIVATE)
        return dir.absolutePath
    }

    private fun getWeblabServiceEndpoint(): MobileWeblabServiceEndpoint {
        // Always the production endpoint; getWeblabDomain likewise always returns the production
        // domain.
        return MobileWeblabServiceEndpoint.PROD
    }

    private fun getWeblabDomain(): MobileWeblabDomain {
        return MobileWeblabDomain.PROD
    }

}
