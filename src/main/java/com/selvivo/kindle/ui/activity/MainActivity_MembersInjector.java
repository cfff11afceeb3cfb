package com.selvivo.kindle.ui.activity;

import raltetra.RaltetraManager;

import N5.f;

import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.android.util.PreferenceManager;

import b4.b_2;

import com.amazon.identity.auth.device.api.AuthenticationType;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.utils.ad.NewsfeedAdFetcher;
import com.selvivo.kindle.utils.ad.NewsfeedAdRepository;

import f1.RequestQueue;

import g1.KcaService;

import com.selvivo.kindle.apollo.SiriusApolloClient;

import com.selvivo.kindle.application.AppConfig;
import com.selvivo.kindle.application.CurrentProfileProvider;

import j4.a_2;

import com.selvivo.kindle.identity.DeviceIdentity;

import com.selvivo.kindle.imagehandler.ImageDownloader;

import ads.FileChooserManager;
import ads.OpaqueProfileManager;
import ads.UserTargetingFetcher;

/**
 * Copies values from the held a_2 instances into a MainActivity's fields. Fields declared in
 * BaseActivity are set through BaseActivity_MembersInjector, and MainActivity's own fields are
 * written directly by the static methods below.
 */
public final class MainActivity_MembersInjector implements b_2<MainActivity> {
    private final a_2<AnalyticsReporter> analyticsReporterProvider;

    private final a_2<SiriusApolloClient> siriusApolloClientProvider;

    private final a_2<RaltetraManager> injectedRaltetraManagerProvider;

    /**
     * Argument order must match create and every caller. Both PreferenceManager arguments share a
     * type, and so do the three f arguments, so swapping any of them still compiles but wires the
     * wrong value into the field.
     */
    public MainActivity_MembersInjector(a_2<AnalyticsReporter> analyticsReporterProvider, a_2<KcaService> injectedKcaServiceProvider, a_2<ImageDownloader> imageDownloaderProvider, a_2<CurrentProfileProvider> currentProfileProvider, a_2<PreferenceManager> preferenceManagerProvider, a_2<RequestQueue> requestQueueProvider, a_2<DeviceIdentity> deviceIdentityProvider, a_2<BundleSizeReporter> bundleSizeReporterProvider, a_2<AppConfig> appConfigProvider, a_2<PreferenceManager> preferenceManagerProvider2,
                                   a_2<OpaqueProfileManager> opaqueProfileFetcherProvider, a_2<UserTargetingFetcher> userTargetingFetcherProvider, a_2<NewsfeedAdRepository> newsfeedAdRepositoryProvider, a_2<NewsfeedAdFetcher> newsfeedAdFetcherProvider, a_2<FileChooserManager> webviewFileChooserHandlerProvider,
                                   a_2<AuthenticationType> authenticationTypeProvider, a_2<SiriusApolloClient> siriusApolloClientProvider, a_2<f> mapAccountManagerFlowProvider, a_2<f> pinpointManagerFlowProvider, a_2<f> pinpointInitializerFlowProvider, a_2<RaltetraManager> injectedRaltetraManagerProvider) {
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
        this.injectedRaltetraManagerProvider = injectedRaltetraManagerProvider;
    }

    /**
     * Each call builds a new injector and nothing is cached. Two calls with the same arguments
     * give two separate injectors that hold the same a_2 references.
     */
    public static b_2 create(a_2<AnalyticsReporter> analyticsReporterProvider, a_2<KcaService> injectedKcaServiceProvider, a_2<ImageDownloader> imageDownloaderProvider, a_2<CurrentProfileProvider> currentProfileProvider, a_2<PreferenceManager> preferenceManagerProvider, a_2<RequestQueue> requestQueueProvider, a_2<DeviceIdentity> deviceIdentityProvider, a_2<BundleSizeReporter> bundleSizeReporterProvider, a_2<AppConfig> appConfigProvider, a_2<PreferenceManager> preferenceManagerProvider2,
                                         a_2<OpaqueProfileManager> opaqueProfileFetcherProvider, a_2<UserTargetingFetcher> userTargetingFetcherProvider, a_2<NewsfeedAdRepository> newsfeedAdRepositoryProvider, a_2<NewsfeedAdFetcher> newsfeedAdFetcherProvider, a_2<FileChooserManager> webviewFileChooserHandlerProvider,
                                         a_2<AuthenticationType> authenticationTypeProvider, a_2<SiriusApolloClient> siriusApolloClientProvider, a_2<f> mapAccountManagerFlowProvider, a_2<f> pinpointManagerFlowProvider, a_2<f> pinpointInitializerFlowProvider, a_2<RaltetraManager> injectedRaltetraManagerProvider) {
        return new MainActivity_MembersInjector(analyticsReporterProvider, injectedKcaServiceProvider, imageDownloaderProvider, currentProfileProvider, preferenceManagerProvider, requestQueueProvider, deviceIdentityProvider, bundleSizeReporterProvider, appConfigProvider, preferenceManagerProvider2, opaqueProfileFetcherProvider, userTargetingFetcherProvider, newsfeedAdRepositoryProvider, newsfeedAdFetcherProvider, webviewFileChooserHandlerProvider, authenticationTypeProvider, siriusApolloClientProvider, mapAccountManagerFlowProvider, pinpointManagerFlowProvider, pinpointInitializerFlowProvider, injectedRaltetraManagerProvider);
    }

    /**
     * Every inject method below is a bare field write with no null check, so whatever value is
     * passed, null included, ends up in the field.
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

    public static void injectInjectedRaltetraManager(MainActivity mainActivity, RaltetraManager injectedRaltetraManager) {
        mainActivity.injectedRaltetraManager = injectedRaltetraManager;
    }

    public static void injectMapAccountManagerFlow(MainActivity mainActivity, f mapAccountManagerFlow) {
        mainActivity.mapAccountManagerFlow = mapAccountManagerFlow;
    }

    public static void injectNewsfeedAdFetcher(MainActivity mainActivity, NewsfeedAdFetcher newsfeedAdFetcher) {
        mainActivity.newsfeedAdFetcher = newsfeedAdFetcher;
    }

    public static void injectNewsfeedAdRepository(MainActivity mainActivity, NewsfeedAdRepository newsfeedAdRepository) {
        mainActivity.newsfeedAdRepository = newsfeedAdRepository;
    }

    public static void injectOpaqueProfileFetcher(MainActivity mainActivity, OpaqueProfileManager opaqueProfileFetcher) {
        mainActivity.opaqueProfileFetcher = opaqueProfileFetcher;
    }

    public static void injectPinpointInitializerFlow(MainActivity mainActivity, f pinpointInitializerFlow) {
        mainActivity.pinpointInitializerFlow = pinpointInitializerFlow;
    }

    public static void injectPinpointManagerFlow(MainActivity mainActivity, f pinpointManagerFlow) {
        mainActivity.pinpointManagerFlow = pinpointManagerFlow;
    }

    public static void injectPreferenceManager(MainActivity mainActivity, PreferenceManager preferenceManager) {
        mainActivity.preferenceManager = preferenceManager;
    }

    public static void injectRequestQueue(MainActivity mainActivity, RequestQueue requestQueue) {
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
     * Calls get() once per field, in the order written, with base-class fields first. If any get()
     * throws, the fields before it are already set and the ones after it keep whatever value they
     * had.
     */
    public void injectMembers(MainActivity instance) {
        BaseActivity_MembersInjector.injectAnalyticsReporter(instance, this.analyticsReporterProvider.get());
        BaseActivity_MembersInjector.injectInjectedKcaService(instance, this.injectedKcaServiceProvider.get());
        BaseActivity_MembersInjector.injectImageDownloader(instance, this.imageDownloaderProvider.get());
        BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, this.currentProfileProvider.get());
        BaseActivity_MembersInjector.injectPreferenceManager(instance, this.preferenceManagerProvider.get());
        injectRequestQueue(instance, this.requestQueueProvider.get());
        injectDeviceIdentity(instance, this.deviceIdentityProvider.get());
        injectBundleSizeReporter(instance, this.bundleSizeReporterProvider.get());
        injectAppConfig(instance, this.appConfigProvider.get());
        // This sets MainActivity's own preferenceManager from the second PreferenceManager source.
        // The value from preferenceManagerProvider was already handed to BaseActivity above, and
        // the two get() calls are made separately.
        injectPreferenceManager(instance, this.preferenceManagerProvider2.get());
        injectOpaqueProfileFetcher(instance, this.opaqueProfileFetcherProvider.get());
        injectUserTargetingFetcher(instance, this.userTargetingFetcherProvider.get());
        injectNewsfeedAdRepository(instance, this.newsfeedAdRepositoryProvider.get());
        // newsfeedAdFetcher receives an NewsfeedAdFetcher and opaqueProfileFetcher an
        // OpaqueProfileManager. The declared types, not the names, decide what can be passed.
        injectNewsfeedAdFetcher(instance, this.newsfeedAdFetcherProvider.get());
        injectWebviewFileChooserHandler(instance, this.webviewFileChooserHandlerProvider.get());
        injectAuthenticationType(instance, this.authenticationTypeProvider.get());
        injectSiriusApolloClient(instance, this.siriusApolloClientProvider.get());
        // The three f values are told apart only by which a_2 they come from. Keep each get()
        // paired with its matching inject method.
        injectMapAccountManagerFlow(instance, this.mapAccountManagerFlowProvider.get());
        injectPinpointManagerFlow(instance, this.pinpointManagerFlowProvider.get());
        injectPinpointInitializerFlow(instance, this.pinpointInitializerFlowProvider.get());
        injectInjectedRaltetraManager(instance, this.injectedRaltetraManagerProvider.get());
    }

    private final a_2<KcaService> injectedKcaServiceProvider;

    private final a_2<ImageDownloader> imageDownloaderProvider;

    private final a_2<CurrentProfileProvider> currentProfileProvider;

    private final a_2<PreferenceManager> preferenceManagerProvider;

    private final a_2<RequestQueue> requestQueueProvider;

    private final a_2<DeviceIdentity> deviceIdentityProvider;

    private final a_2<BundleSizeReporter> bundleSizeReporterProvider;

    private final a_2<AppConfig> appConfigProvider;

    private final a_2<PreferenceManager> preferenceManagerProvider2;

    private final a_2<OpaqueProfileManager> opaqueProfileFetcherProvider;

    private final a_2<UserTargetingFetcher> userTargetingFetcherProvider;

    private final a_2<NewsfeedAdRepository> newsfeedAdRepositoryProvider;

    private final a_2<NewsfeedAdFetcher> newsfeedAdFetcherProvider;

    private final a_2<FileChooserManager> webviewFileChooserHandlerProvider;

    private final a_2<AuthenticationType> authenticationTypeProvider;

    private final a_2<f> mapAccountManagerFlowProvider;

    private final a_2<f> pinpointManagerFlowProvider;

    private final a_2<f> pinpointInitializerFlowProvider;
}
