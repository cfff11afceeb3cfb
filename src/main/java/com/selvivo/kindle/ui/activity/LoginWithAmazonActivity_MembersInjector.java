/*
 * Supplies a LoginWithAmazonActivity with thirteen dependencies drawn from thirteen Providers held
 * in final fields. Construction, directly or through create, only records the providers.
 * injectMembers then calls get() on each once, in constructor order, and routes the values through
 * static setters on BaseActivity_MembersInjector, BaseLoginActivity_MembersInjector and
 * ThirdPartyLoginActivity_MembersInjector before the four setters declared here. Unlike the
 * LandingActivity and LoginActivity injectors in this package, it calls no
 * BaseMAPLoginActivity_MembersInjector setter and sets mapAccountManager through its own method.
 */
package com.selvivo.kindle.ui.activity;

import com.selvivo.android.lwa.GoodreadsLWAClient;

import com.selvivo.android.oauth.ThirdPartySessionHandler;

import dagger.MembersInjector;

import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.android.util.KeyStoreManager;
import com.selvivo.android.util.PreferenceManager;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kca.KcaService;

import javax.inject.Provider;

import com.selvivo.kindle.application.CurrentProfileProvider;

import com.selvivo.http.IRequestQueue;

import com.selvivo.kindle.imagehandler.ImageDownloader;

import com.selvivo.kindle.weblab.WeblabManager;

public final class LoginWithAmazonActivity_MembersInjector implements MembersInjector<LoginWithAmazonActivity> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<KcaService> injectedKcaServiceProvider;

  private final Provider<ImageDownloader> imageDownloaderProvider;

  private final Provider<CurrentProfileProvider> currentProfileProvider;

  /**
   * Feeds the BaseActivity_MembersInjector setter, separately from preferenceManagerProvider2. The
   * two fields end up sharing one PreferenceManager only if both providers return it.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<IRequestQueue> requestQueueProvider;

  /**
   * Second PreferenceManager provider, used for the BaseLoginActivity field.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider2;

  /**
   * This provider and keyStoreManagerProvider are the only ones routed to
   * ThirdPartyLoginActivity_MembersInjector setters.
   */
  private final Provider<ThirdPartySessionHandler> thirdPartySessionHandlerProvider;

  private final Provider<KeyStoreManager> keyStoreManagerProvider;

  /**
   * Provides the GoodreadsLWAClient that is stored in the lwaClient field.
   */
  private final Provider<GoodreadsLWAClient> lwaClientProvider;

  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  private final Provider<MAPAccountManager> mapAccountManagerProvider;

  /**
   * Resolved last of all thirteen, so its get() runs only after every other dependency has been
   * obtained and assigned.
   */
  private final Provider<WeblabManager> injectedWeblabManagerProvider;

  /**
   * Takes thirteen providers in a fixed order that injectMembers follows exactly. The two
   * PreferenceManager parameters share a type, so swapping them compiles silently and exchanges
   * the two fields' sources.
   */
  public LoginWithAmazonActivity_MembersInjector(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<KcaService> injectedKcaServiceProvider,
      Provider<ImageDownloader> imageDownloaderProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<IRequestQueue> requestQueueProvider,
      Provider<PreferenceManager> preferenceManagerProvider2,
      Provider<ThirdPartySessionHandler> thirdPartySessionHandlerProvider,
      Provider<KeyStoreManager> keyStoreManagerProvider,
      Provider<GoodreadsLWAClient> lwaClientProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider,
      Provider<MAPAccountManager> mapAccountManagerProvider,
      Provider<WeblabManager> injectedWeblabManagerProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.injectedKcaServiceProvider = injectedKcaServiceProvider;
    this.imageDownloaderProvider = imageDownloaderProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.preferenceManagerProvider2 = preferenceManagerProvider2;
    this.thirdPartySessionHandlerProvider = thirdPartySessionHandlerProvider;
    this.keyStoreManagerProvider = keyStoreManagerProvider;
    this.lwaClientProvider = lwaClientProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
    this.mapAccountManagerProvider = mapAccountManagerProvider;
    this.injectedWeblabManagerProvider = injectedWeblabManagerProvider;
  }

  /**
   * Convenience factory that forwards to the constructor unchanged. Each call builds a separate
   * injector.
   */
  public static MembersInjector<LoginWithAmazonActivity> create(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<KcaService> injectedKcaServiceProvider,
      Provider<ImageDownloader> imageDownloaderProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<IRequestQueue> requestQueueProvider,
      Provider<PreferenceManager> preferenceManagerProvider2,
      Provider<ThirdPartySessionHandler> thirdPartySessionHandlerProvider,
      Provider<KeyStoreManager> keyStoreManagerProvider,
      Provider<GoodreadsLWAClient> lwaClientProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider,
      Provider<MAPAccountManager> mapAccountManagerProvider,
      Provider<WeblabManager> injectedWeblabManagerProvider) {
    return new LoginWithAmazonActivity_MembersInjector(analyticsReporterProvider, injectedKcaServiceProvider, imageDownloaderProvider, currentProfileProvider, preferenceManagerProvider, requestQueueProvider, preferenceManagerProvider2, thirdPartySessionHandlerProvider, keyStoreManagerProvider, lwaClientProvider, bundleSizeReporterProvider, mapAccountManagerProvider, injectedWeblabManagerProvider);
  }

  /**
   * Has no null checks or exception handling. A provider returning null leaves its field null, and
   * a throwing get() ends the injection with the earlier fields already assigned and the later
   * ones untouched.
   */
  @Override
  public void injectMembers(LoginWithAmazonActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    BaseActivity_MembersInjector.injectInjectedKcaService(instance, injectedKcaServiceProvider.get());
    BaseActivity_MembersInjector.injectImageDownloader(instance, imageDownloaderProvider.get());
    BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, currentProfileProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseLoginActivity_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseLoginActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider2.get());
    // The two fields handled by ThirdPartyLoginActivity_MembersInjector sit between the login-base
    // setters and this class's own, keeping resolution in constructor order.
    ThirdPartyLoginActivity_MembersInjector.injectThirdPartySessionHandler(instance, thirdPartySessionHandlerProvider.get());
    ThirdPartyLoginActivity_MembersInjector.injectKeyStoreManager(instance, keyStoreManagerProvider.get());
    injectLwaClient(instance, lwaClientProvider.get());
    injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
    injectMapAccountManager(instance, mapAccountManagerProvider.get());
    injectInjectedWeblabManager(instance, injectedWeblabManagerProvider.get());
  }

  /**
   * Like the other static setters here, a plain field write that stores the argument as given. It
   * can be called without any provider to place a client directly.
   */
  public static void injectLwaClient(LoginWithAmazonActivity instance, GoodreadsLWAClient lwaClient) {
    instance.lwaClient = lwaClient;
  }

  public static void injectBundleSizeReporter(LoginWithAmazonActivity instance,
      BundleSizeReporter bundleSizeReporter) {
    instance.bundleSizeReporter = bundleSizeReporter;
  }

  /**
   * mapAccountManager is written by this class's own setter rather than a
   * BaseMAPLoginActivity_MembersInjector one, so the field it assigns must be reachable as
   * instance.mapAccountManager from this package.
   */
  public static void injectMapAccountManager(LoginWithAmazonActivity instance,
      MAPAccountManager mapAccountManager) {
    instance.mapAccountManager = mapAccountManager;
  }

  public static void injectInjectedWeblabManager(LoginWithAmazonActivity instance,
      WeblabManager injectedWeblabManager) {
    instance.injectedWeblabManager = injectedWeblabManager;
  }
}
