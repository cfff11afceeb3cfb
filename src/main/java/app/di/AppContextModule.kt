package app.di

import android.content.Context
import com.selvivo.android.util.BundleSizeReporter
import com.selvivo.android.util.PreferenceManager
import com.selvivo.kindle.analytics.AnalyticsReporter
import core.AmazonSdkHelper
import com.selvivo.kindle.application.AppConfig
import core.DefaultAppConfig
import ads.PermissionsChecker

/**
 * Provides the application context and the basic configuration.
 */
class AppContextModule(private val context: Context) {
    
    /**
     * Debuggable mode.
     */
    private val isSandboxed: kotlin.Boolean = com.selvivo.kindle.application.MyApplication.getInstance().isDebuggable

    /**
     * Debug mocks.
     */
    private val isMocksEnabled: kotlin.Boolean = com.selvivo.kindle.application.MyApplication.getInstance().isMocksEnabled

    /**
     * Provides the app configuration.
     */
    fun provideAppConfiguration(
        context: Context
    ): AppConfig {
        // The debuggable flag is read once at module construction, not per call.
        return DefaultAppConfig(context, isSandboxed)
    }

    /**
     * Provides the context this module was created with.
     */
    fun provideContext():Context {
        // Returns the constructor context, not the context parameter taken by the other methods.
        return context
    }

    fun provideBundleSizeMetricsBridge(analyticsReporter: AnalyticsReporter): BundleSizeReporter {
        return BundleSizeReporter(analyticsReporter)
    }

    /**
     * Provides an instance of [AmazonSdkHelper] when mocks are enabled, else null
     **/
    fun provideAmazonSdkHelper(context: Context?): AmazonSdkHelper? {
        // Null whenever mocks are off; callers such as provideStackWrapper accept a nullable
        // helper.
        return if (isMocksEnabled) AmazonSdkHelper(context) else null
    }

    /**
     * Provides an instance of [PermissionsChecker]
     **/
    fun provideAccountInfo(
        context: Context
    ): PermissionsChecker {
        return PermissionsChecker(context)
    }

    /**
     * Provides an instance of [PreferenceManager]
     **/
    fun providePreferenceManager(
        context: Context
    ): PreferenceManager {
        // Each call creates a new PreferenceManager with the same fixed name.
        return PreferenceManager(
            context,
            "com.selvivo.kindle.preferences"
        )
    }
}
