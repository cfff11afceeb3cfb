/*
 * Fills the dependency fields of a ThirdPartyLoginActivity under Dagger's MembersInjector
 * contract, holding one javax.inject Provider per field. The create factory and the constructor
 * only store the nine providers. injectMembers then pulls one value from each provider and writes
 * it through static setters: first those of BaseActivity_MembersInjector, then those of
 * BaseLoginActivity_MembersInjector, then this class's own two setters. Every setter assigns
 * straight into an activity object that already exists.
 */
package com.selvivo.kindle.ui.activity;

import com.selvivo.android.oauth.ThirdPartySessionHandler;

import com.selvivo.android.util.KeyStoreManager;

import com.selvivo.android.util.PreferenceManager;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kca.KcaService;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

import com.selvivo.kindle.imagehandler.ImageDownloader;

import com.selvivo.http.IRequestQueue;

public final class ThirdPartyLoginActivity_MembersInjector implements MembersInjector<ThirdPartyLoginActivity> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<KcaService> injectedKcaServiceProvider;

  private final Provider<ImageDownloader> imageDownloaderProvider;

  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<IRequestQueue> requestQueueProvider;

  /**
   * Second PreferenceManager provider, kept apart from preferenceManagerProvider because its value
   * goes to the BaseLoginActivity setter rather than the BaseActivity one; whether both yield the
   * same object depends on how the providers were built.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider2;

  private final Provider<ThirdPartySessionHandler> thirdPartySessionHandlerProvider;

  private final Provider<KeyStoreManager> keyStoreManagerProvider;

  /**
   * Stores each provider without calling get, so no dependency is resolved until injectMembers
   * runs.
   */
  public ThirdPartyLoginActivity_MembersInjector(Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<KcaService> injectedKcaServiceProvider, Provider<ImageDownloader> imageDownloaderProvider,
      Provider<CurrentProfileProvider> currentProfileProvider, Provider<PreferenceManager> preferenceManagerProvider,
      Provider<IRequestQueue> requestQueueProvider, Provider<PreferenceManager> preferenceManagerProvider2,
      Provider<ThirdPartySessionHandler> thirdPartySessionHandlerProvider,
      Provider<KeyStoreManager> keyStoreManagerProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.injectedKcaServiceProvider = injectedKcaServiceProvider;
    this.imageDownloaderProvider = imageDownloaderProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.preferenceManagerProvider2 = preferenceManagerProvider2;
    this.thirdPartySessionHandlerProvider = thirdPartySessionHandlerProvider;
    this.keyStoreManagerProvider = keyStoreManagerProvider;
  }

  /**
   * Passes its nine providers to the constructor in the same order; swapping two same-typed
   * arguments, such as the PreferenceManager pair, would still compile but would feed the wrong
   * setter.
   */
  public static MembersInjector<ThirdPartyLoginActivity> create(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<KcaService> injectedKcaServiceProvider, Provider<ImageDownloader> imageDownloaderProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<IRequestQueue> requestQueueProvider,
      Provider<PreferenceManager> preferenceManagerProvider2,
      Provider<ThirdPartySessionHandler> thirdPartySessionHandlerProvider,
      Provider<KeyStoreManager> keyStoreManagerProvider) {
    return new ThirdPartyLoginActivity_MembersInjector(analyticsReporterProvider, injectedKcaServiceProvider, imageDownloaderProvider, currentProfileProvider, preferenceManagerProvider, requestQueueProvider, preferenceManagerProvider2, thirdPartySessionHandlerProvider, keyStoreManagerProvider);
  }

  /**
   * Assigns straight into the activity's keyStoreManager field, so that field must be visible from
   * this package; injectThirdPartySessionHandler below works the same way.
   */
  public static void injectKeyStoreManager(ThirdPartyLoginActivity instance,
      KeyStoreManager keyStoreManager) {
    instance.keyStoreManager = keyStoreManager;
  }

  public static void injectThirdPartySessionHandler(ThirdPartyLoginActivity instance,
      ThirdPartySessionHandler thirdPartySessionHandler) {
    instance.thirdPartySessionHandler = thirdPartySessionHandler;
  }

  @Override
  public void injectMembers(ThirdPartyLoginActivity instance) {
    // Fills the fields declared by the base classes before those of ThirdPartyLoginActivity
    // itself, calling get once per provider on every injectMembers call.
    BaseActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    BaseActivity_MembersInjector.injectInjectedKcaService(instance, injectedKcaServiceProvider.get());
    BaseActivity_MembersInjector.injectImageDownloader(instance, imageDownloaderProvider.get());
    BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, currentProfileProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseLoginActivity_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseLoginActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider2.get());
    // Sets the two fields ThirdPartyLoginActivity declares itself, through the static setters
    // above.
    injectThirdPartySessionHandler(instance, thirdPartySessionHandlerProvider.get());
    injectKeyStoreManager(instance, keyStoreManagerProvider.get());
  }
}
