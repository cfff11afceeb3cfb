package com.selvivo.kindle.dagger.component;

import android.content.Context;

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
import com.selvivo.android.oauth.LegacyOAuthTokenManager_Factory;
import com.selvivo.android.oauth.ThirdPartySessionHandler;
import com.selvivo.android.oauth.ThirdPartySessionHandler_Factory;
import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.android.util.KeyStoreManager;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.http.AuthenticatedHttpStack;
import com.selvivo.http.IRequestQueue;
import com.selvivo.http.RequestFactory;
import com.selvivo.http.VolleyRequestService;
import com.selvivo.kca.KcaService;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.AnalyticsReporter_Factory;
import com.selvivo.kindle.analytics.ClickStreamReporter;
import com.selvivo.kindle.analytics.ClickStreamReporter_Factory;
import com.selvivo.kindle.apollo.MobileApolloClient;
import com.selvivo.kindle.apollo.SiriusApolloClient;
import com.selvivo.kindle.application.AccountLinkChangeWorker;
import com.selvivo.kindle.application.AccountLinkChangeWorker_Factory_Factory;
import com.selvivo.kindle.application.DebugAppConfig;
import com.selvivo.kindle.application.IAppConfig;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.application.SocialConnectionInfoProvider;
import com.selvivo.kindle.dagger.modules.AWSModule;
import com.selvivo.kindle.dagger.modules.AWSModule_ProvideAWSConfigurationFactory;
import com.selvivo.kindle.dagger.modules.AWSModule_ProvideAWSMobileClientFactory;
import com.selvivo.kindle.dagger.modules.AWSModule_ProvidePinpointInitializerFactory;
import com.selvivo.kindle.dagger.modules.AWSModule_ProvidePinpointInitializerFlowFactory;
import com.selvivo.kindle.dagger.modules.AWSModule_ProvidePinpointManagerFactory;
import com.selvivo.kindle.dagger.modules.AWSModule_ProvidePinpointManagerFlowFactory;
import com.selvivo.kindle.dagger.modules.AdsModule;
import com.selvivo.kindle.dagger.modules.AdsModule_ProvideExecutorServiceFactory;
import com.selvivo.kindle.dagger.modules.AnalyticsModule;
import com.selvivo.kindle.dagger.modules.AnalyticsModule_ProvideExecutorServiceFactory;
import com.selvivo.kindle.dagger.modules.AnalyticsModule_ProvideFastMetricsReporterFactory;
import com.selvivo.kindle.dagger.modules.AnalyticsModule_ProvideMetricsFactoryFactory;
import com.selvivo.kindle.dagger.modules.AndroidStartupModule;
import com.selvivo.kindle.dagger.modules.AndroidStartupModule_ProvideStartupCheckerFactory;
import com.selvivo.kindle.dagger.modules.AndroidStartupModule_ProvideUnconnectedUserFlowFactory;
import com.selvivo.kindle.dagger.modules.AppModule;
import com.selvivo.kindle.dagger.modules.AppModule_ProvideAppConfigFactory;
import com.selvivo.kindle.dagger.modules.AppModule_ProvideAppContextFactory;
import com.selvivo.kindle.dagger.modules.AppModule_ProvideBundleSizeReporterFactory;
import com.selvivo.kindle.dagger.modules.AppModule_ProvideDebugAppConfigFactory;
import com.selvivo.kindle.dagger.modules.AppModule_ProvidePermissionsCheckerFactory;
import com.selvivo.kindle.dagger.modules.AppModule_ProvidePreferenceManagerFactory;
import com.selvivo.kindle.dagger.modules.AuthModule;
import com.selvivo.kindle.dagger.modules.AuthModule_GetAuthenticationTypeFactory;
import com.selvivo.kindle.dagger.modules.AuthModule_IsGoodreadsAccountPoolFactory;
import com.selvivo.kindle.dagger.modules.AuthModule_ProvideAuthenticatedHttpStackFactory;
import com.selvivo.kindle.dagger.modules.AuthModule_ProvideCurrentProfileProviderFactory;
import com.selvivo.kindle.dagger.modules.AuthModule_ProvideMAPAccountManagerFactory;
import com.selvivo.kindle.dagger.modules.AuthModule_ProvideMapAccountManagerFlowFactory;
import com.selvivo.kindle.dagger.modules.AuthModule_ProvideSocialConnectionInfoProviderFactory;
import com.selvivo.kindle.dagger.modules.DatabaseModule;
import com.selvivo.kindle.dagger.modules.DatabaseModule_ProvideGrokDatabaseFactory;
import com.selvivo.kindle.dagger.modules.GlideModule;
import com.selvivo.kindle.dagger.modules.GlideModule_ProvideImageDownloaderFactory;
import com.selvivo.kindle.dagger.modules.GraphQLApolloClientModule;
import com.selvivo.kindle.dagger.modules.GraphQLApolloClientModule_ProvideMobileGraphQLApolloClientFactory;
import com.selvivo.kindle.dagger.modules.GraphQLApolloClientModule_ProvideSiriusGraphQLApolloClientFactory;
import com.selvivo.kindle.dagger.modules.KcaServiceModule;
import com.selvivo.kindle.dagger.modules.KcaServiceModule_ProvideExecutorServiceFactory;
import com.selvivo.kindle.dagger.modules.KcaServiceModule_ProvideGrokResponseProcessorFactory;
import com.selvivo.kindle.dagger.modules.KcaServiceModule_ProvideGrokUrlServiceFactory;
import com.selvivo.kindle.dagger.modules.KcaServiceModule_ProvideKcaServiceFactory;
import com.selvivo.kindle.dagger.modules.StoreServiceModule;
import com.selvivo.kindle.dagger.modules.StoreServiceModule_ProvideTokenCacheHelperFactory;
import com.selvivo.kindle.dagger.modules.ThirdPartyAuthModule;
import com.selvivo.kindle.dagger.modules.ThirdPartyAuthModule_ProvideGoodreadsLWAClientFactory;
import com.selvivo.kindle.dagger.modules.ThirdPartyAuthModule_ProvideKeyStoreManagerFactory;
import com.selvivo.kindle.dagger.modules.VolleyRequestModule;
import com.selvivo.kindle.dagger.modules.VolleyRequestModule_ProvideRequestFactoryFactory;
import com.selvivo.kindle.dagger.modules.VolleyRequestModule_ProvideRequestQueueFactory;
import com.selvivo.kindle.dagger.modules.VolleyRequestModule_ProvideVolleyRequestServiceFactory;
import com.selvivo.kindle.dataaccess.ScannedBooksDal;
import com.selvivo.kindle.dataaccess.ScannedBooksDal_Factory;
import com.selvivo.kindle.identity.DeviceIdentity;
import com.selvivo.kindle.identity.DeviceIdentity_Factory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.KcaUrlService;
import com.selvivo.kindle.pushnotifications.PinpointInitializer;
import com.selvivo.kindle.utils.OpaqueProfileFetcher;
import com.selvivo.kindle.utils.OpaqueProfileFetcher_Factory;
import com.selvivo.kindle.utils.PermissionsChecker;
import com.selvivo.kindle.utils.StartupCheck;
import com.selvivo.kindle.utils.UnconnectedUserFlow;
import com.selvivo.kindle.utils.UserTargetingFetcher;
import com.selvivo.kindle.utils.UserTargetingFetcher_Factory;
import com.selvivo.kindle.utils.WebviewFileChooserHandler;
import com.selvivo.kindle.utils.WebviewFileChooserHandler_Factory;
import com.selvivo.kindle.utils.ad.NewsfeedAdFetcher;
import com.selvivo.kindle.utils.ad.NewsfeedAdFetcher_Factory;
import com.selvivo.kindle.utils.ad.NewsfeedAdPlacer;
import com.selvivo.kindle.utils.ad.NewsfeedAdPlacer_Factory;
import com.selvivo.kindle.utils.ad.NewsfeedAdRepository;
import com.selvivo.kindle.utils.ad.NewsfeedAdRepository_Factory;
import com.selvivo.kindle.raltetra.RaltetraManager;
import com.selvivo.kindle.raltetra.RaltetraModule;
import com.selvivo.kindle.raltetra.RaltetraModule_ProvideRaltetraManagerFactory;
import com.selvivo.kindle.workmanager.PushNotificationWorker;
import com.selvivo.kindle.workmanager.PushNotificationWorker_Factory_Factory;
import com.selvivo.kindle.workmanager.RefreshUserTargetingWorker;
import com.selvivo.kindle.workmanager.RefreshUserTargetingWorker_Factory_Factory;
import com.selvivo.kindle.workmanager.UpdateSecurityProviderWorker;
import com.selvivo.kindle.workmanager.UpdateSecurityProviderWorker_Factory_Factory;
import com.selvivo.kindle.workmanager.UserBlockingWorker;
import com.selvivo.kindle.workmanager.UserBlockingWorker_Factory_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.flow.Flow;

@DaggerGenerated
public final class DaggerGoodreadsAppComponent {

  private static final class GoodreadsAppComponentImpl implements GoodreadsAppComponent {
    private Provider<AnalyticsReporter> analyticsReporterProvider;

    /**
     * There are three ExecutorService bindings, from the analytics, KCA and ads modules. Only the
     * field they are stored in tells them apart, and the numbers in these field names say nothing
     * about which pool is which.
     */
    private Provider<ExecutorService> provideExecutorServiceProvider;

    private Provider<Context> provideAppContextProvider;

    private Provider<DeviceIdentity> deviceIdentityProvider;

    private Provider<PreferenceManager> providePreferenceManagerProvider;

    private Provider<MetricsFactory> provideMetricsFactoryProvider;

    private Provider<OpaqueProfileFetcher> opaqueProfileFetcherProvider;

    private Provider<SocialConnectionInfoProvider> provideSocialConnectionInfoProvider;

    private Provider<ClickStreamReporter> clickStreamReporterProvider;

    private Provider<MetricsReporter> provideFastMetricsReporterProvider;

    private Provider<BundleSizeReporter> provideBundleSizeReporterProvider;

    private Provider<LegacyOAuthTokenManager> legacyOAuthTokenManagerProvider;

    private Provider<MAPAccountManager> provideMAPAccountManagerProvider;

    private Provider<KeyStoreManager> provideKeyStoreManagerProvider;

    private Provider<ThirdPartySessionHandler> thirdPartySessionHandlerProvider;

    private Provider<Boolean> isGoodreadsAccountPoolProvider;

    private Provider<ICurrentProfileProvider> provideCurrentProfileProvider;

    private Provider<IAppConfig> provideAppConfigProvider;

    private Provider<KcaUrlService> provideGrokUrlServiceProvider;

    /**
     * This ExecutorService comes from KcaServiceModule and, unlike the other two, is not scoped.
     */
    private Provider<ExecutorService> provideExecutorServiceProvider2;

    private Provider<RaltetraManager> provideRaltetraManagerProvider;

    private Provider<AuthenticatedHttpStack> provideAuthenticatedHttpStackProvider;

    private Provider<IRequestQueue> provideRequestQueueProvider;

    private Provider<DebugAppConfig> provideDebugAppConfigProvider;

    private Provider<VolleyRequestService> provideVolleyRequestServiceProvider;

    private Provider<RequestFactory> provideRequestFactoryProvider;

    private Provider<GrokResponseProcessor> provideGrokResponseProcessorProvider;

    private Provider<KcaService> provideKcaServiceProvider;

    private Provider<UserTargetingFetcher> userTargetingFetcherProvider;

    private Provider<SiriusApolloClient> provideSiriusGraphQLApolloClientProvider;

    private Provider<NewsfeedAdRepository> newsfeedAdRepositoryProvider;

    /**
     * This ExecutorService comes from AdsModule and is handed only to NewsfeedAdFetcher.
     */
    private Provider<ExecutorService> provideExecutorServiceProvider3;

    private Provider<NewsfeedAdFetcher> newsfeedAdFetcherProvider;

    private Provider<NewsfeedAdPlacer> newsfeedAdPlacerProvider;

    private Provider<GrokDatabase> provideGrokDatabaseProvider;

    private Provider<ImageDownloader> provideImageDownloaderProvider;

    private Provider<TokenCacheHelper> provideTokenCacheHelperProvider;

    private Provider<StartupCheck> provideStartupCheckerProvider;

    private Provider<UnconnectedUserFlow> provideUnconnectedUserFlowProvider;

    private Provider<PermissionsChecker> providePermissionsCheckerProvider;

    private Provider<WebviewFileChooserHandler> webviewFileChooserHandlerProvider;

    private Provider<AuthenticationType> getAuthenticationTypeProvider;

    private Provider<Flow<MAPAccountManager>> provideMapAccountManagerFlowProvider;

    private Provider<AWSConfiguration> provideAWSConfigurationProvider;

    private Provider<AWSMobileClient> provideAWSMobileClientProvider;

    private Provider<PinpointManager> providePinpointManagerProvider;

    private Provider<Flow<PinpointManager>> providePinpointManagerFlowProvider;

    private Provider<PinpointInitializer> providePinpointInitializerProvider;

    private Provider<Flow<PinpointInitializer>> providePinpointInitializerFlowProvider;

    private Provider<ScannedBooksDal> scannedBooksDalProvider;

    private Provider<MobileApolloClient> provideMobileGraphQLApolloClientProvider;

    private Provider<GoodreadsLWAClient> provideGoodreadsLWAClientProvider;

    private Provider<RefreshUserTargetingWorker.Factory> factoryProvider;

    private Provider<PushNotificationWorker.Factory> factoryProvider2;

    private Provider<AccountLinkChangeWorker.Factory> factoryProvider3;

    private Provider<UpdateSecurityProviderWorker.Factory> factoryProvider4;

    private Provider<UserBlockingWorker.Factory> factoryProvider5;

    /**
     * Each field is assigned before any later line passes it as an argument. A factory's create()
     * keeps the Provider reference it is given, so a field read before its assignment would be
     * stored as null and fail only on first get(). When adding a binding, place it after
     * everything it depends on. Nothing is built here; DoubleCheck defers every construction until
     * the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AnalyticsModule analyticsModuleParam,
        final AndroidStartupModule androidStartupModuleParam, final AuthModule authModuleParam,
        final AWSModule awsModuleParam, final KcaServiceModule kcaServiceModuleParam,
        final ThirdPartyAuthModule thirdPartyAuthModuleParam, final AppModule appModuleParam,
        final DatabaseModule databaseModuleParam, final GlideModule glideModuleParam,
        final StoreServiceModule storeServiceModuleParam,
        final VolleyRequestModule volleyRequestModuleParam,
        final RaltetraModule raltetraModuleParam, final AdsModule adsModuleParam,
        final GraphQLApolloClientModule graphQLApolloClientModuleParam) {
      // DoubleCheck wraps a factory so that the first get() creates the instance and every later
      // get() returns that same object. Creation takes a lock, so concurrent first calls still
      // produce one instance. In effect each wrapped binding is a singleton for the lifetime of
      // this component.
      this.provideExecutorServiceProvider = DoubleCheck.provider(AnalyticsModule_ProvideExecutorServiceFactory.create(analyticsModuleParam));
      // The application Context is the root of most bindings below. A failure inside the module's
      // factory shows up at the first get() of any provider that depends on it, not at this line.
      this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(appModuleParam));
      this.providePreferenceManagerProvider = DoubleCheck.provider(AppModule_ProvidePreferenceManagerFactory.create(appModuleParam, provideAppContextProvider));
      // DeviceIdentity reads the same singleton PreferenceManager that every other preference user
      // receives, so a value written through one of them is visible to all the others.
      this.deviceIdentityProvider = DoubleCheck.provider(DeviceIdentity_Factory.create(providePreferenceManagerProvider, provideAppContextProvider));
      this.provideMetricsFactoryProvider = DoubleCheck.provider(AnalyticsModule_ProvideMetricsFactoryFactory.create(analyticsModuleParam, provideAppContextProvider, deviceIdentityProvider));
      this.opaqueProfileFetcherProvider = DoubleCheck.provider(OpaqueProfileFetcher_Factory.create());
      this.provideSocialConnectionInfoProvider = DoubleCheck.provider(AuthModule_ProvideSocialConnectionInfoProviderFactory.create(authModuleParam, providePreferenceManagerProvider));
      this.clickStreamReporterProvider = DoubleCheck.provider(ClickStreamReporter_Factory.create(provideMetricsFactoryProvider, deviceIdentityProvider, opaqueProfileFetcherProvider, provideSocialConnectionInfoProvider));
      this.provideFastMetricsReporterProvider = DoubleCheck.provider(AnalyticsModule_ProvideFastMetricsReporterFactory.create(analyticsModuleParam, provideAppContextProvider));
      // AnalyticsReporter sits on top of the clickstream chain: MetricsFactory, DeviceIdentity,
      // OpaqueProfileFetcher and SocialConnectionInfoProvider. It must be assigned before the many
      // later bindings that take it as a dependency.
      this.analyticsReporterProvider = DoubleCheck.provider(AnalyticsReporter_Factory.create(provideExecutorServiceProvider, clickStreamReporterProvider, provideFastMetricsReporterProvider));
      this.provideBundleSizeReporterProvider = DoubleCheck.provider(AppModule_ProvideBundleSizeReporterFactory.create(appModuleParam, analyticsReporterProvider));
      // The MAPAccountManager singleton is shared by the current-profile provider and the Flow
      // built from it further down.
      this.provideMAPAccountManagerProvider = DoubleCheck.provider(AuthModule_ProvideMAPAccountManagerFactory.create(authModuleParam, provideAppContextProvider));
      this.provideKeyStoreManagerProvider = DoubleCheck.provider(ThirdPartyAuthModule_ProvideKeyStoreManagerFactory.create(thirdPartyAuthModuleParam, provideAppContextProvider, providePreferenceManagerProvider, analyticsReporterProvider));
      this.legacyOAuthTokenManagerProvider = DoubleCheck.provider(LegacyOAuthTokenManager_Factory.create(provideKeyStoreManagerProvider));
      this.thirdPartySessionHandlerProvider = DoubleCheck.provider(ThirdPartySessionHandler_Factory.create(legacyOAuthTokenManagerProvider, provideAppContextProvider, analyticsReporterProvider));
      // This Boolean is scoped too, so the value the module returns on first use stays fixed for
      // the component's lifetime.
      this.isGoodreadsAccountPoolProvider = DoubleCheck.provider(AuthModule_IsGoodreadsAccountPoolFactory.create(authModuleParam));
      // Profile resolution depends on both the MAP account manager and the legacy OAuth and
      // third-party session chain. All of these must already be assigned above this line.
      this.provideCurrentProfileProvider = DoubleCheck.provider(AuthModule_ProvideCurrentProfileProviderFactory.create(authModuleParam, provideMAPAccountManagerProvider, providePreferenceManagerProvider, provideSocialConnectionInfoProvider, thirdPartySessionHandlerProvider, legacyOAuthTokenManagerProvider, isGoodreadsAccountPoolProvider));
      this.provideAppConfigProvider = DoubleCheck.provider(AppModule_ProvideAppConfigFactory.create(appModuleParam, provideAppContextProvider));
      this.provideGrokUrlServiceProvider = DoubleCheck.provider(KcaServiceModule_ProvideGrokUrlServiceFactory.create(kcaServiceModuleParam, provideAppContextProvider, provideAppConfigProvider));
      // This provider is not wrapped in DoubleCheck, so each get() calls the KcaServiceModule
      // factory again and may return a new ExecutorService. Every consumer, including the single
      // KcaService built below, gets whatever that call returns rather than a shared instance.
      // Wrapping it would change how many executors exist.
      this.provideExecutorServiceProvider2 = KcaServiceModule_ProvideExecutorServiceFactory.create(kcaServiceModuleParam, provideAppConfigProvider);
      this.provideRaltetraManagerProvider = DoubleCheck.provider(RaltetraModule_ProvideRaltetraManagerFactory.create(raltetraModuleParam, provideAppContextProvider, deviceIdentityProvider, providePreferenceManagerProvider, analyticsReporterProvider));
      // The authenticated HTTP stack needs the current profile, device identity, the OAuth token
      // manager and the raltetra manager. That is why RaltetraManager has to be assigned before this
      // line.
      this.provideAuthenticatedHttpStackProvider = DoubleCheck.provider(AuthModule_ProvideAuthenticatedHttpStackFactory.create(authModuleParam, provideAppContextProvider, provideCurrentProfileProvider, deviceIdentityProvider, legacyOAuthTokenManagerProvider, provideRaltetraManagerProvider, analyticsReporterProvider));
      this.provideRequestQueueProvider = DoubleCheck.provider(VolleyRequestModule_ProvideRequestQueueFactory.create(volleyRequestModuleParam, provideAppContextProvider, provideAuthenticatedHttpStackProvider));
      this.provideDebugAppConfigProvider = DoubleCheck.provider(AppModule_ProvideDebugAppConfigFactory.create(appModuleParam, provideAppContextProvider));
      this.provideVolleyRequestServiceProvider = DoubleCheck.provider(VolleyRequestModule_ProvideVolleyRequestServiceFactory.create(volleyRequestModuleParam, provideRequestQueueProvider, provideDebugAppConfigProvider));
      this.provideRequestFactoryProvider = DoubleCheck.provider(VolleyRequestModule_ProvideRequestFactoryFactory.create(volleyRequestModuleParam, provideCurrentProfileProvider));
      this.provideGrokResponseProcessorProvider = DoubleCheck.provider(KcaServiceModule_ProvideGrokResponseProcessorFactory.create(kcaServiceModuleParam));
      // KcaService has the widest set of dependencies in the graph. If its executor argument is
      // changed to a scoped or shared executor, the threading of every KCA call changes with it.
      this.provideKcaServiceProvider = DoubleCheck.provider(KcaServiceModule_ProvideKcaServiceFactory.create(kcaServiceModuleParam, provideAppContextProvider, provideCurrentProfileProvider, provideGrokUrlServiceProvider, provideExecutorServiceProvider2, provideVolleyRequestServiceProvider, provideRequestFactoryProvider, provideGrokResponseProcessorProvider, provideAppConfigProvider, analyticsReporterProvider));
      this.userTargetingFetcherProvider = DoubleCheck.provider(UserTargetingFetcher_Factory.create(provideCurrentProfileProvider, analyticsReporterProvider, provideKcaServiceProvider));
      this.provideSiriusGraphQLApolloClientProvider = DoubleCheck.provider(GraphQLApolloClientModule_ProvideSiriusGraphQLApolloClientFactory.create(graphQLApolloClientModuleParam, provideKcaServiceProvider, analyticsReporterProvider, provideAppContextProvider));
      // The same NewsfeedAdRepository singleton is shared by the fetcher, the placer and the
      // targeting refresh worker factory, so the ads one of them stores can be read by the others.
      this.newsfeedAdRepositoryProvider = DoubleCheck.provider(NewsfeedAdRepository_Factory.create());
      this.provideExecutorServiceProvider3 = DoubleCheck.provider(AdsModule_ProvideExecutorServiceFactory.create(adsModuleParam));
      this.newsfeedAdFetcherProvider = DoubleCheck.provider(NewsfeedAdFetcher_Factory.create(userTargetingFetcherProvider, provideKcaServiceProvider, provideCurrentProfileProvider, providePreferenceManagerProvider, analyticsReporterProvider, newsfeedAdRepositoryProvider, provideExecutorServiceProvider3));
      // The placer must come after the fetcher, because it takes the fetcher's provider.
      this.newsfeedAdPlacerProvider = DoubleCheck.provider(NewsfeedAdPlacer_Factory.create(analyticsReporterProvider, newsfeedAdFetcherProvider, newsfeedAdRepositoryProvider));
      this.provideGrokDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideGrokDatabaseFactory.create(databaseModuleParam));
      this.provideImageDownloaderProvider = DoubleCheck.provider(GlideModule_ProvideImageDownloaderFactory.create(glideModuleParam));
      this.provideTokenCacheHelperProvider = DoubleCheck.provider(StoreServiceModule_ProvideTokenCacheHelperFactory.create(storeServiceModuleParam, provideAppContextProvider, provideCurrentProfileProvider));
      this.provideStartupCheckerProvider = DoubleCheck.provider(AndroidStartupModule_ProvideStartupCheckerFactory.create(androidStartupModuleParam));
      this.provideUnconnectedUserFlowProvider = DoubleCheck.provider(AndroidStartupModule_ProvideUnconnectedUserFlowFactory.create(androidStartupModuleParam));
      // Like the KCA executor, this PermissionsChecker provider is unscoped and builds a new
      // checker on each get(). Because WebviewFileChooserHandler is itself a DoubleCheck
      // singleton, it still asks for a checker only once, when it is first created.
      this.providePermissionsCheckerProvider = AppModule_ProvidePermissionsCheckerFactory.create(appModuleParam, provideAppContextProvider);
      // The handler is built once, so the single PermissionsChecker it receives stays in use for
      // the component's lifetime, even though that binding is unscoped.
      this.webviewFileChooserHandlerProvider = DoubleCheck.provider(WebviewFileChooserHandler_Factory.create(providePreferenceManagerProvider, providePermissionsCheckerProvider));
      // The authentication type is derived from the HTTP stack, and because this binding is
      // scoped, its first value is the one every caller gets.
      this.getAuthenticationTypeProvider = DoubleCheck.provider(AuthModule_GetAuthenticationTypeFactory.create(authModuleParam, provideAuthenticatedHttpStackProvider));
      // This wraps the singleton MAPAccountManager in a Flow, so collectors receive that same
      // manager instance.
      this.provideMapAccountManagerFlowProvider = DoubleCheck.provider(AuthModule_ProvideMapAccountManagerFlowFactory.create(authModuleParam, provideMAPAccountManagerProvider));
      this.provideAWSConfigurationProvider = DoubleCheck.provider(AWSModule_ProvideAWSConfigurationFactory.create(awsModuleParam, provideAppContextProvider));
      // The AWS chain runs configuration, then the mobile client, then PinpointManager, then
      // PinpointInitializer. Each step needs the one before it, so that order has to be kept.
      this.provideAWSMobileClientProvider = DoubleCheck.provider(AWSModule_ProvideAWSMobileClientFactory.create(awsModuleParam, provideAppContextProvider, provideAWSConfigurationProvider, analyticsReporterProvider));
      this.providePinpointManagerProvider = DoubleCheck.provider(AWSModule_ProvidePinpointManagerFactory.create(awsModuleParam, provideAppContextProvider, provideAWSConfigurationProvider, provideAWSMobileClientProvider, analyticsReporterProvider));
      // Both the Flow and the direct binding hand out the same PinpointManager singleton.
      this.providePinpointManagerFlowProvider = DoubleCheck.provider(AWSModule_ProvidePinpointManagerFlowFactory.create(awsModuleParam, providePinpointManagerProvider));
      this.providePinpointInitializerProvider = DoubleCheck.provider(AWSModule_ProvidePinpointInitializerFactory.create(awsModuleParam, provideCurrentProfileProvider, analyticsReporterProvider, providePinpointManagerProvider));
      this.providePinpointInitializerFlowProvider = DoubleCheck.provider(AWSModule_ProvidePinpointInitializerFlowFactory.create(awsModuleParam, providePinpointInitializerProvider));
      this.scannedBooksDalProvider = DoubleCheck.provider(ScannedBooksDal_Factory.create(providePreferenceManagerProvider));
      this.provideMobileGraphQLApolloClientProvider = DoubleCheck.provider(GraphQLApolloClientModule_ProvideMobileGraphQLApolloClientFactory.create(graphQLApolloClientModuleParam, provideCurrentProfileProvider, analyticsReporterProvider, provideAppContextProvider));
      // The LWA client reuses the authenticated request queue instead of creating its own.
      this.provideGoodreadsLWAClientProvider = DoubleCheck.provider(ThirdPartyAuthModule_ProvideGoodreadsLWAClientFactory.create(thirdPartyAuthModuleParam, provideRequestQueueProvider, analyticsReporterProvider));
      // The five worker factories are created once here but are unscoped, so each get() builds a
      // new factory. The dependencies handed to them are the scoped providers above, so every
      // factory instance still shares the same fetchers, repository, preferences and reporter.
      this.factoryProvider = RefreshUserTargetingWorker_Factory_Factory.create(userTargetingFetcherProvider, newsfeedAdFetcherProvider, newsfeedAdRepositoryProvider, providePreferenceManagerProvider, analyticsReporterProvider);
      this.factoryProvider2 = PushNotificationWorker_Factory_Factory.create(provideCurrentProfileProvider, provideKcaServiceProvider, analyticsReporterProvider, providePinpointManagerProvider, providePreferenceManagerProvider, providePinpointInitializerProvider);
      this.factoryProvider3 = AccountLinkChangeWorker_Factory_Factory.create(provideCurrentProfileProvider, analyticsReporterProvider);
      this.factoryProvider4 = UpdateSecurityProviderWorker_Factory_Factory.create(analyticsReporterProvider);
      // The blocking worker talks to the network through the Sirius Apollo client, which is itself
      // built from KcaService.
      this.factoryProvider5 = UserBlockingWorker_Factory_Factory.create(provideSiriusGraphQLApolloClientProvider, analyticsReporterProvider);
    }

  }
}
