package app.di

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.amazon.kindle.grok.platform.GrokResponseProcessor
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.platform.MockResponseExecutor
import com.selvivo.kindle.platform.NotificationDispatcher
import com.selvivo.kindle.platform.PiggybackNotificationExecutor
import com.selvivo.kindle.platform.PlatformEventExecutor
import com.selvivo.kindle.platform.PlatformHelper
import com.selvivo.kindle.platform.PlatformKcaWrapper
import com.selvivo.kindle.platform.ProfileProvider
import network.RequestFactory
import network.RequestStackWrapper
import com.selvivo.kca.KcaService
import kca.RetryingKcaService
import com.selvivo.kindle.application.AppConfig
import com.selvivo.kindle.application.CurrentProfileProvider
import grok.GrokKcaService
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Provides the Grok KCA service, the platform helper and the execution handlers around them.
 */
class GrokServiceModule {

    /**
     * Service mocking flag.
     */
    private val serviceFlag: Boolean = com.selvivo.kindle.application.MyApplication.getInstance().isMocksEnabled

    /**
     * Like the other fields, this is read once when the module is constructed. Later changes on
     * the application are not seen by this instance.
     */
    private val grokFlag: Boolean = com.selvivo.kindle.application.MyApplication.getInstance().isFeatureEnabled

    /**
     * Version code for the current app version.
     */
    private val appVersionCode: String = com.selvivo.kindle.application.MyApplication.getInstance().appVersionCode


    /**
     * Version code for the current OS version.
     */
    private val osVersionCode: String = com.selvivo.kindle.application.MyApplication.getInstance().osVersionCode


    /**
     * Hardware make for the current device.
     */
    private val hardwareMake: String = com.selvivo.kindle.application.MyApplication.getInstance().hardwareMake

    /**
     * Hardware model for the current device.
     */
    private val hardwareModel: String = com.selvivo.kindle.application.MyApplication.getInstance().hardwareModel


    /**
     * Provides a fixed thread pool sized by the app configuration.
     */
    fun provideExecutorService(appConfig: AppConfig): ExecutorService = Executors.newFixedThreadPool(appConfig.maxResourceManagerThreads)


    /**
     * Provides a GrokResponseProcessor instance.
     */
    fun provideGrokResponseProcessor(): GrokResponseProcessor {
        return GrokResponseProcessor().apply {
            // Configured before it is returned, so every consumer sees the 50-item setting.
            setNumFeedItemsToCache(50)
        }
    }

    /**
     * Provides a PlatformHelper for platform service integration.
     */
    fun providePlatformClient(
        context: Context?,
        appConfig: AppConfig?
    ): PlatformHelper {
        return PlatformHelper(
            context,
            appConfig,
            2132017156 // resource id
        )
    }
    /**
     * Provides a GrokKcaService with all platform services chained.
     *
     */
    fun provideGrokService(
        appContext: Context,
        currentProfileProvider: CurrentProfileProvider?,
        platformHelper: PlatformHelper?,
        executorService: ExecutorService?,
        requestStack: RequestStackWrapper?,
        requestFactory: RequestFactory?,
        grokResponseProcessor: GrokResponseProcessor?,
        appConfig: AppConfig?,
        analyticsReporter: AnalyticsReporter
    ): KcaService {
        
        // This is the innermost service. Every wrapper built below delegates toward it.
        val appGrokKcaService = GrokKcaService(
            appVersionCode,
            osVersionCode,
            hardwareMake,
            hardwareModel,
            requestStack,
            requestFactory,
            platformHelper,
            grokResponseProcessor,
            appConfig,
            analyticsReporter
        )
        
        // In case of mocks the service is wrapped in the mock response executor first
        val mockExecutor: KcaService = if (serviceFlag) MockResponseExecutor(appGrokKcaService) else appGrokKcaService

        // One LocalBroadcastManager instance is shared by the piggyback and platform-event
        // executors.
        val localBroadcastManager: LocalBroadcastManager = LocalBroadcastManager.getInstance(appContext)
        // Each wrapper takes the previous one. A call passes through profileProvider,
        // platformExecutor, notificationDispatcher, piggybackExecutor, then the mock or real
        // service. Reordering changes which layer sees a request first.
        val piggybackExecutor: KcaService = PiggybackNotificationExecutor(mockExecutor, currentProfileProvider, localBroadcastManager)
        
        val notificationDispatcher: KcaService = NotificationDispatcher(piggybackExecutor)

        val platformExecutor: KcaService = PlatformEventExecutor(notificationDispatcher, currentProfileProvider, localBroadcastManager, analyticsReporter)
        
        // This is the outermost layer when serviceFlag is off; it runs work on the given executor
        // service.
        val profileProvider: KcaService = ProfileProvider(platformExecutor, executorService)
        
        // We add retry and platform wrapper only in case of mocks, else none at all
        if(serviceFlag) {
            // grokFlag is consulted only inside this branch, so it has no effect when serviceFlag
            // is false.
            val retryingService: KcaService = if (grokFlag) RetryingKcaService(profileProvider) else profileProvider
            return PlatformKcaWrapper(retryingService, platformHelper)
        }
        else
            return profileProvider
    }

}
