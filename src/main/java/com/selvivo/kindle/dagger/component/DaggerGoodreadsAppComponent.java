package com.selvivo.kindle.dagger.component;

import android.content.Context;

import androidx.work.ListenableWorker;

import com.amazon.client.metrics.thirdparty.MetricsFactory;
import com.amazon.goodreads.metrics.MetricsReporter;
import com.amazon.identity.auth.device.api.AuthenticationType;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.kindle.database.GrokDatabase;
import com.amazon.kindle.grok.platform.GrokResponseProcessor;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.selvivo.android.kcp.tos.TokenCacheHelper;
import com.selvivo.android.lwa.GoodreadsLWAClient;
import com.selvivo.android.oauth.LegacyOAuthTokenManager;
import com.selvivo.android.oauth.ThirdPartySessionHandler;
import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.android.util.KeyStoreManager;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.http.AuthenticatedHttpStack;
import com.selvivo.http.IRequestQueue;
import com.selvivo.http.RequestFactory;
import com.selvivo.http.VolleyRequestService;
import com.selvivo.kca.KcaService;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.ClickStreamReporter;
import com.selvivo.kindle.apollo.MobileApolloClient;
import com.selvivo.kindle.apollo.SiriusApolloClient;
import com.selvivo.kindle.application.AccountLinkChangeWorker;
import com.selvivo.kindle.application.DebugAppConfig;
import com.selvivo.kindle.application.IAppConfig;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.application.SocialConnectionInfoProvider;
import com.selvivo.kindle.dagger.modules.AWSModule;
import com.selvivo.kindle.dagger.modules.AdsModule;
import com.selvivo.kindle.dagger.modules.AnalyticsModule;
import com.selvivo.kindle.dagger.modules.AndroidStartupModule;
import com.selvivo.kindle.dagger.modules.AppModule;
import com.selvivo.kindle.dagger.modules.AuthModule;
import com.selvivo.kindle.dagger.modules.DatabaseModule;
import com.selvivo.kindle.dagger.modules.GlideModule;
import com.selvivo.kindle.dagger.modules.GraphQLApolloClientModule;
import com.selvivo.kindle.dagger.modules.KcaServiceModule;
import com.selvivo.kindle.dagger.modules.StoreServiceModule;
import com.selvivo.kindle.dagger.modules.ThirdPartyAuthModule;
import com.selvivo.kindle.dagger.modules.VolleyRequestModule;
import com.selvivo.kindle.dataaccess.ScannedBooksDal;
import com.selvivo.kindle.identity.DeviceIdentity;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.KcaUrlService;
import com.selvivo.kindle.pushnotifications.PinpointInitializer;
import com.selvivo.kindle.ui.fragments.BaseFriendsFragment;
import com.selvivo.kindle.ui.fragments.BaseFriendsFragment_Factory;
import com.selvivo.kindle.utils.OpaqueProfileFetcher;
import com.selvivo.kindle.utils.PermissionsChecker;
import com.selvivo.kindle.utils.StartupCheck;
import com.selvivo.kindle.utils.UnconnectedUserFlow;
import com.selvivo.kindle.utils.UserTargetingFetcher;
import com.selvivo.kindle.utils.WebviewFileChooserHandler;
import com.selvivo.kindle.utils.ad.NewsfeedAdFetcher;
import com.selvivo.kindle.utils.ad.NewsfeedAdPlacer;
import com.selvivo.kindle.utils.ad.NewsfeedAdRepository;
import com.selvivo.kindle.raltetra.RaltetraManager;
import com.selvivo.kindle.raltetra.RaltetraModule;
import com.selvivo.kindle.workmanager.ChildWorkerFactory;
import com.selvivo.kindle.workmanager.PushNotificationWorker;
import com.selvivo.kindle.workmanager.RefreshUserTargetingWorker;
import com.selvivo.kindle.workmanager.UpdateSecurityProviderWorker;
import com.selvivo.kindle.workmanager.UserBlockingWorker;

import dagger.internal.DaggerGenerated;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.flow.Flow;

/**
 * Generated entry point for the application's dependency graph. Instances are created only through
 * builder(); the private constructor below keeps this class itself from being instantiated.
 */
@DaggerGenerated
public final class DaggerGoodreadsAppComponent {
    /**
     * Never instantiated; the class only hosts the static builder() and the nested implementation.
     */
    private DaggerGoodreadsAppComponent() {
    }

    public static Builder builder() {
        // Each call returns a new Builder, so each build produces a separate component with its
        // own provider fields.
        return new Builder();
    }

    /**
     * Holds one Provider field per binding; the fields are filled once during construction and
     * then only read.
     */
    private static final class GoodreadsAppComponentImpl implements GoodreadsAppComponent {
        /**
         * Self-reference kept as a field so nested helpers and providers created in initialize can
         * reach this component through one shared name.
         */
        private final GoodreadsAppComponentImpl goodreadsAppComponentImpl = this;

        private Provider<DeviceIdentity> deviceIdentityProvider;

        private Provider<AuthenticationType> getAuthenticationTypeProvider;

        private Provider<LegacyOAuthTokenManager> legacyOAuthTokenManagerProvider;

        private Provider<Boolean> isGoodreadsAccountPoolProvider;

        private Provider<ThirdPartySessionHandler> thirdPartySessionHandlerProvider;

        /**
         * The five numbered factory providers map to worker classes only through the order of puts
         * in the worker-factory map below; the suffix carries no other meaning.
         */
        private Provider<RefreshUserTargetingWorker.Factory> factoryProvider;

        private Provider<PushNotificationWorker.Factory> factoryProvider2;

        private Provider<AccountLinkChangeWorker.Factory> factoryProvider3;

        private Provider<UpdateSecurityProviderWorker.Factory> factoryProvider4;

        private Provider<UserBlockingWorker.Factory> factoryProvider5;

        private Provider<GoodreadsLWAClient> provideGoodreadsLWAClientProvider;

        /**
         * Both a Flow of the account manager and the manager itself are bound; they are separate
         * providers and are wired independently.
         */
        private Provider<Flow<MAPAccountManager>> provideMapAccountManagerFlowProvider;

        private Provider<MAPAccountManager> provideMAPAccountManagerProvider;

        private Provider<AuthenticatedHttpStack> provideAuthenticatedHttpStackProvider;

        private Provider<TokenCacheHelper> provideTokenCacheHelperProvider;

        private Provider<KeyStoreManager> provideKeyStoreManagerProvider;

        private Provider<IAppConfig> provideAppConfigProvider;

        private Provider<MetricsFactory> provideMetricsFactoryProvider;

        private Provider<KcaUrlService> provideGrokUrlServiceProvider;

        private Provider<KcaService> provideKcaServiceProvider;

        private Provider<ExecutorService> provideExecutorServiceProvider;

        private Provider<AnalyticsReporter> analyticsReporterProvider;

        /**
         * As with the account manager, the Flow and the direct PinpointInitializer are kept as two
         * separate bindings.
         */
        private Provider<Flow<PinpointInitializer>> providePinpointInitializerFlowProvider;

        private Provider<PinpointInitializer> providePinpointInitializerProvider;

        private Provider<RaltetraManager> provideRaltetraManagerProvider;

        private Provider<ScannedBooksDal> scannedBooksDalProvider;

        private Provider<NewsfeedAdRepository> newsfeedAdRepositoryProvider;

        private Provider<WebviewFileChooserHandler> webviewFileChooserHandlerProvider;

        private Provider<ImageDownloader> provideImageDownloaderProvider;

        /**
         * Three separate ExecutorService providers exist; they are distinct bindings, so picking
         * the wrong field hands out a different executor.
         */
        private Provider<ExecutorService> provideExecutorServiceProvider2;

        private Provider<ExecutorService> provideExecutorServiceProvider3;

        private Provider<PermissionsChecker> providePermissionsCheckerProvider;

        private Provider<ClickStreamReporter> clickStreamReporterProvider;

        private Provider<MetricsReporter> provideFastMetricsReporterProvider;

        private Provider<PreferenceManager> providePreferenceManagerProvider;

        private Provider<Context> provideAppContextProvider;

        private Provider<BundleSizeReporter> provideBundleSizeReporterProvider;

        private Provider<DebugAppConfig> provideDebugAppConfigProvider;

        private Provider<StartupCheck> provideStartupCheckerProvider;

        private Provider<PinpointManager> providePinpointManagerProvider;

        /**
         * The PinpointManager and its Flow are likewise two independent providers.
         */
        private Provider<Flow<PinpointManager>> providePinpointManagerFlowProvider;

        private Provider<IRequestQueue> provideRequestQueueProvider;

        private Provider<VolleyRequestService> provideVolleyRequestServiceProvider;

        private Provider<RequestFactory> provideRequestFactoryProvider;

        private Provider<GrokResponseProcessor> provideGrokResponseProcessorProvider;

        private Provider<SiriusApolloClient> provideSiriusGraphQLApolloClientProvider;

        private Provider<MobileApolloClient> provideMobileGraphQLApolloClientProvider;

        private Provider<AWSConfiguration> provideAWSConfigurationProvider;

        private Provider<AWSMobileClient> provideAWSMobileClientProvider;

        private Provider<GrokDatabase> provideGrokDatabaseProvider;

        private Provider<UserTargetingFetcher> userTargetingFetcherProvider;

        private Provider<SocialConnectionInfoProvider> provideSocialConnectionInfoProvider;

        private Provider<ICurrentProfileProvider> provideCurrentProfileProvider;

        private Provider<OpaqueProfileFetcher> opaqueProfileFetcherProvider;

        private Provider<UnconnectedUserFlow> provideUnconnectedUserFlowProvider;

        private Provider<NewsfeedAdPlacer> newsfeedAdPlacerProvider;

        private Provider<NewsfeedAdFetcher> newsfeedAdFetcherProvider;

        /**
         * Takes one instance of each module; which modules are supplied is decided by the Builder
         * returned from builder().
         */
        private GoodreadsAppComponentImpl(AnalyticsModule analyticsModuleParam,
                AndroidStartupModule androidStartupModuleParam, AuthModule authModuleParam,
                AWSModule aWSModuleParam, KcaServiceModule kcaServiceModuleParam,
                ThirdPartyAuthModule thirdPartyAuthModuleParam, AppModule appModuleParam,
                DatabaseModule databaseModuleParam, GlideModule glideModuleParam,
                StoreServiceModule storeServiceModuleParam,
                VolleyRequestModule volleyRequestModuleParam, RaltetraModule raltetraModuleParam,
                AdsModule adsModuleParam, GraphQLApolloClientModule graphQLApolloClientModuleParam) {

            // Every provider field below starts out null and is assigned only inside initialize,
            // so nothing may read a provider before this call returns. Module arguments are passed
            // in the same fixed order the constructor receives them.
            initialize(analyticsModuleParam, androidStartupModuleParam, authModuleParam, aWSModuleParam, kcaServiceModuleParam, thirdPartyAuthModuleParam, appModuleParam, databaseModuleParam, glideModuleParam, storeServiceModuleParam, volleyRequestModuleParam, raltetraModuleParam, adsModuleParam, graphQLApolloClientModuleParam);

        }

        private BaseFriendsFragment baseFriendsFragment() {
            // Creates a fresh fragment on every call through the generated factory, then fills its
            // injected members before returning it; a caller never sees an uninjected instance.
            return injectBaseFriendsFragment(BaseFriendsFragment_Factory.newInstance());
        }

        // Maps each worker class to the provider of the factory that creates it.
        private Map<Class<? extends ListenableWorker>, javax.inject.Provider<ChildWorkerFactory>> mapOfClassOfAndProviderOfChildWorkerFactory() {
            // Sized for exactly five entries, one per worker class put below; adding a worker
            // means adding both the put and raising this count. The map holds providers, not
            // factories, so no factory is built until a worker of that class is asked for. A
            // worker class with no entry here gets no factory from this map.
            return MapBuilder.<Class<? extends ListenableWorker>, javax.inject.Provider<ChildWorkerFactory>>newMapBuilder(5)
                    .put(RefreshUserTargetingWorker.class, factoryProvider)
                    .put(PushNotificationWorker.class, factoryProvider2)
                    .put(AccountLinkChangeWorker.class, factoryProvider3)
                    .put(UpdateSecurityProviderWorker.class, factoryProvider4)
                    .put(UserBlockingWorker.class, factoryProvider5).build();
        }
    }
}
