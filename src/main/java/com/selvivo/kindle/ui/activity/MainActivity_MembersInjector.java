/*
 * Fills the injectable fields of a MainActivity from a fixed set of javax.inject Providers. create
 * or the constructor captures the providers once. Each injectMembers call then asks every provider
 * for a value with get() and stores it: first the five fields set through
 * BaseActivity_MembersInjector, then the activity's own sixteen fields through this class's public
 * static setters. Those setters can also be called on their own to set a single field. No value is
 * checked, so a null from a provider is stored as is.
 */
package com.selvivo.kindle.ui.activity;

import com.selvivo.kindle.weblab.WeblabManager;

import kotlinx.coroutines.flow.Flow;

import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.android.util.PreferenceManager;

import dagger.MembersInjector;

import com.amazon.identity.auth.device.api.AuthenticationType;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.utils.ad.NewsfeedAdFetcher;
import com.selvivo.kindle.utils.ad.NewsfeedAdRepository;

import com.selvivo.http.IRequestQueue;

import com.selvivo.kca.KcaService;

import com.selvivo.kindle.apollo.SiriusApolloClient;

import com.selvivo.kindle.application.AppConfig;
import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

import com.selvivo.kindle.identity.DeviceIdentity;

import com.selvivo.kindle.imagehandler.ImageDownloader;

import ads.FileChooserManager;
import com.selvivo.kindle.utils.OpaqueProfileFetcher;
import com.selvivo.kindle.utils.UserTargetingFetcher;

/**
 * Holds one Provider per injected field and no other state, so one instance can fill any number of
 * activities.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<AnalyticsReporter> analyticsReporterProvider;

    private final Provider<SiriusApolloClient> siriusApolloClientProvider;

    private final Provider<WeblabManager> injectedWeblabManagerProvider;

    /**
     * Arguments are matched by position, not by name. Two PreferenceManager providers share a
     * type, and so do three raw Flow providers. Swapping two of them in a caller still compiles
     * but routes a value to the wrong field. For example, the 18th argument ends up in
     * mapAccountManagerFlow, the 19th in pinpointManagerFlow and the 20th in
     * pinpointInitializerFlow.
     */
    public MainActivity_MembersInjector(Provider<AnalyticsReporter> analyticsReporterProvider, Provider<KcaService> injectedKcaServiceProvider, Provider<ImageDownloader> imageDownloaderProvider, Provider<CurrentProfileProvider> currentProfileProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<IRequestQueue> requestQueueProvider, Provider<DeviceIdentity> deviceIdentityProvider, Provider<BundleSizeReporter> bundleSizeReporterProvider, Provider<AppConfig> appConfigProvider, Provider<PreferenceManager> preferenceManagerProvider2,
                                   Provider<OpaqueProfileFetcher> opaqueProfileFetcherProvider, Provider<UserTargetingFetcher> userTargetingFetcherProvider, Provider<NewsfeedAdRepository> newsfeedAdRepositoryProvider, Provider<NewsfeedAdFetcher> newsfeedAdFetcherProvider, Provider<FileChooserManager> webviewFileChooserHandlerProvider,
                                   Provider<AuthenticationType> authenticationTypeProvider, Provider<SiriusApolloClient> siriusApolloClientProvider, Provider<Flow> mapAccountManagerFlowProvider, Provider<Flow> pinpointManagerFlowProvider, Provider<Flow> pinpointInitializerFlowProvider, Provider<WeblabManager> injectedWeblabManagerProvider) {
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.injectedKcaServiceProvider = injectedKcaServiceProvider;
        this.imageDownloaderProvider = imageDownloaderProvider;
        this.currentProfileProvider = currentProfileProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.deviceIdentityProvider = deviceIdentityProvider;
        this.bundleSizeReporterProvider = bundleSizeReporterProvider;
        this.appConfigProvider = appConfigProvider;
        this.preferenceManagerProvider2 = preferenceManagerProvider2;
        this.opaqueProfileFetcherProvider = opaqueProfileFetcherProvider;
        this.userTargetingFetcherProvider = userTargetingFetcherProvider;
        this.newsfeedAdRepositoryProvider = newsfeedAdRepositoryProvider;
        this.newsfeedAdFetcherProvider = newsfeedAdFetcherProvider;
        this.webviewFileChooserHandlerProvider = webviewFileChooserHandlerProvider;
        this.authenticationTypeProvider = authenticationTypeProvider;
        this.siriusApolloClientProvider = siriusApolloClientProvider;
        this.mapAccountManagerFlowProvider = mapAccountManagerFlowProvider;
        this.pinpointManagerFlowProvider = pinpointManagerFlowProvider;
        this.pinpointInitializerFlowProvider = pinpointInitializerFlowProvider;
        this.injectedWeblabManagerProvider = injectedWeblabManagerProvider;
    }

    /**
     * Same positional contract as the constructor. The result is the raw MembersInjector type, so
     * the element type is not checked where it is assigned.
     */
    public static MembersInjector create(Provider<AnalyticsReporter> analyticsReporterProvider, Provider<KcaService> injectedKcaServiceProvider, Provider<ImageDownloader> imageDownloaderProvider, Provider<CurrentProfileProvider> currentProfileProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<IRequestQueue> requestQueueProvider, Provider<DeviceIdentity> deviceIdentityProvider, Provider<BundleSizeReporter> bundleSizeReporterProvider, Provider<AppConfig> appConfigProvider, Provider<PreferenceManager> preferenceManagerProvider2,
                                         Provider<OpaqueProfileFetcher> opaqueProfileFetcherProvider, Provider<UserTargetingFetcher> userTargetingFetcherProvider, Provider<NewsfeedAdRepository> newsfeedAdRepositoryProvider, Provider<NewsfeedAdFetcher> newsfeedAdFetcherProvider, Provider<FileChooserManager> webviewFileChooserHandlerProvider,
                                         Provider<AuthenticationType> authenticationTypeProvider, Provider<SiriusApolloClient> siriusApolloClientProvider, Provider<Flow> mapAccountManagerFlowProvider, Provider<Flow> pinpointManagerFlowProvider, Provider<Flow> pinpointInitializerFlowProvider, Provider<WeblabManager> injectedWeblabManagerProvider) {
        return new MainActivity_MembersInjector(analyticsReporterProvider, injectedKcaServiceProvider, imageDownloaderProvider, currentProfileProvider, preferenceManagerProvider, requestQueueProvider, deviceIdentityProvider, bundleSizeReporterProvider, appConfigProvider, preferenceManagerProvider2, opaqueProfileFetcherProvider, userTargetingFetcherProvider, newsfeedAdRepositoryProvider, newsfeedAdFetcherProvider, webviewFileChooserHandlerProvider, authenticationTypeProvider, siriusApolloClientProvider, mapAccountManagerFlowProvider, pinpointManagerFlowProvider, pinpointInitializerFlowProvider, injectedWeblabManagerProvider);
    }

    /**
     * Each static setter writes one field directly, with no null check. It relies on that field
     * being visible from this package.
     */
    public static void injectAppConfig(MainActivity mainActivity, AppConfig appConfig) {
        mainActivity.appConfig = appConfig;
    }

    public static void injectAuthenticationType(MainActivity mainActivity, AuthenticationType authenticationType) {
        mainActivity.authenticationType = authenticationType;
    }

    public static void injectBundleSizeReporter(MainActivity mainActivity, BundleSizeReporter bundleSizeReporter) {
        mainActivity.bundleSizeReporter = bundleSizeReporter;
    }

    public static void injectDeviceIdentity(MainActivity mainActivity, DeviceIdentity deviceIdentity) {
        mainActivity.deviceIdentity = deviceIdentity;
    }

    public static void injectInjectedWeblabManager(MainActivity mainActivity, WeblabManager injectedWeblabManager) {
        mainActivity.injectedWeblabManager = injectedWeblabManager;
    }

    /**
     * The Flow setters take a raw Flow, so the compiler cannot tell the three flow fields apart.
     * Only the method chosen decides which field receives which flow.
     */
    public static void injectMapAccountManagerFlow(MainActivity mainActivity, Flow mapAccountManagerFlow) {
        mainActivity.mapAccountManagerFlow = mapAccountManagerFlow;
    }

    public static void injectNewsfeedAdFetcher(MainActivity mainActivity, NewsfeedAdFetcher newsfeedAdFetcher) {
        mainActivity.newsfeedAdFetcher = newsfeedAdFetcher;
    }

    public static void injectNewsfeedAdRepository(MainActivity mainActivity, NewsfeedAdRepository newsfeedAdRepository) {
        mainActivity.newsfeedAdRepository = newsfeedAdRepository;
    }

    public static void injectOpaqueProfileFetcher(MainActivity mainActivity, OpaqueProfileFetcher opaqueProfileFetcher) {
        mainActivity.opaqueProfileFetcher = opaqueProfileFetcher;
    }

    public static void injectPinpointInitializerFlow(MainActivity mainActivity, Flow pinpointInitializerFlow) {
        mainActivity.pinpointInitializerFlow = pinpointInitializerFlow;
    }

    public static void injectPinpointManagerFlow(MainActivity mainActivity, Flow pinpointManagerFlow) {
        mainActivity.pinpointManagerFlow = pinpointManagerFlow;
    }

    /**
     * Sets MainActivity's own preferenceManager field. The base-class preference manager is set
     * separately through BaseActivity_MembersInjector, with a value from a different provider.
     */
    public static void injectPreferenceManager(MainActivity mainActivity, PreferenceManager preferenceManager) {
        mainActivity.preferenceManager = preferenceManager;
    }

    public static void injectRequestQueue(MainActivity mainActivity, IRequestQueue requestQueue) {
        mainActivity.requestQueue = requestQueue;
    }

    public static void injectSiriusApolloClient(MainActivity mainActivity, SiriusApolloClient siriusApolloClient) {
        mainActivity.siriusApolloClient = siriusApolloClient;
    }

    public static void injectUserTargetingFetcher(MainActivity mainActivity, UserTargetingFetcher userTargetingFetcher) {
        mainActivity.userTargetingFetcher = userTargetingFetcher;
    }

    public static void injectWebviewFileChooserHandler(MainActivity mainActivity, FileChooserManager webviewFileChooserHandler) {
        mainActivity.webviewFileChooserHandler = webviewFileChooserHandler;
    }

    /**
     * Calls get() on every provider on each invocation, so whether the activity receives a shared
     * or a fresh instance depends on how each provider is bound. Base-class fields are filled
     * before the activity's own. If a get() throws, the fields already set stay set and the
     * remaining ones keep whatever they held before.
     */
    public void injectMembers(MainActivity instance) {
        BaseActivity_MembersInjector.injectAnalyticsReporter(instance, this.analyticsReporterProvider.get());
        BaseActivity_MembersInjector.injectInjectedKcaService(instance, this.injectedKcaServiceProvider.get());
        BaseActivity_MembersInjector.injectImageDownloader(instance, this.imageDownloaderProvider.get());
        BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, this.currentProfileProvider.get());
        // preferenceManagerProvider feeds the base-class setter, while preferenceManagerProvider2
        // feeds this class's setter further down. Each get() is a separate call, so the two fields
        // may hold different instances.
        BaseActivity_MembersInjector.injectPreferenceManager(instance, this.preferenceManagerProvider.get());
        injectRequestQueue(instance, this.requestQueueProvider.get());
        injectDeviceIdentity(instance, this.deviceIdentityProvider.get());
        injectBundleSizeReporter(instance, this.bundleSizeReporterProvider.get());
        injectAppConfig(instance, this.appConfigProvider.get());
        injectPreferenceManager(instance, this.preferenceManagerProvider2.get());
        injectOpaqueProfileFetcher(instance, this.opaqueProfileFetcherProvider.get());
        injectUserTargetingFetcher(instance, this.userTargetingFetcherProvider.get());
        injectNewsfeedAdRepository(instance, this.newsfeedAdRepositoryProvider.get());
        // newsfeedAdFetcher receives an NewsfeedAdFetcher and opaqueProfileFetcher an
        // OpaqueProfileFetcher. The declared types, not the names, decide what can be passed.
        injectNewsfeedAdFetcher(instance, this.newsfeedAdFetcherProvider.get());
        injectWebviewFileChooserHandler(instance, this.webviewFileChooserHandlerProvider.get());
        injectAuthenticationType(instance, this.authenticationTypeProvider.get());
        injectSiriusApolloClient(instance, this.siriusApolloClientProvider.get());
        // The three Flow fields are filled in the same order as their providers appear in the
        // constructor: account manager, then pinpoint manager, then pinpoint initializer.
        injectMapAccountManagerFlow(instance, this.mapAccountManagerFlowProvider.get());
        injectPinpointManagerFlow(instance, this.pinpointManagerFlowProvider.get());
        injectPinpointInitializerFlow(instance, this.pinpointInitializerFlowProvider.get());
        injectInjectedWeblabManager(instance, this.injectedWeblabManagerProvider.get());
    }

    private final Provider<KcaService> injectedKcaServiceProvider;

    private final Provider<ImageDownloader> imageDownloaderProvider;

    private final Provider<CurrentProfileProvider> currentProfileProvider;

    private final Provider<PreferenceManager> preferenceManagerProvider;

    private final Provider<IRequestQueue> requestQueueProvider;

    private final Provider<DeviceIdentity> deviceIdentityProvider;

    private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

    private final Provider<AppConfig> appConfigProvider;

    private final Provider<PreferenceManager> preferenceManagerProvider2;

    private final Provider<OpaqueProfileFetcher> opaqueProfileFetcherProvider;

    private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;

    private final Provider<NewsfeedAdRepository> newsfeedAdRepositoryProvider;

    private final Provider<NewsfeedAdFetcher> newsfeedAdFetcherProvider;

    private final Provider<FileChooserManager> webviewFileChooserHandlerProvider;

    private final Provider<AuthenticationType> authenticationTypeProvider;

    private final Provider<Flow> mapAccountManagerFlowProvider;

    private final Provider<Flow> pinpointManagerFlowProvider;

    private final Provider<Flow> pinpointInitializerFlowProvider;
}
