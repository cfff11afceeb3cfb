/*
 * Fills the injected fields of a WebviewSignupActivity under Dagger's MembersInjector contract,
 * holding one javax.inject Provider per field. create and the constructor only store the nine
 * providers. injectMembers later calls get on each provider and writes the results, first through
 * BaseActivity_MembersInjector's setters for the base-class fields and then through this class's
 * own four setters. The activity reads these fields in onCreate, onPageStarted,
 * handleValidCredentialsUsedForSignUp and onSaveInstanceState, so injection has to finish before
 * those run.
 */
package com.selvivo.kindle.ui.activity;

import com.selvivo.android.util.BundleSizeReporter;

import com.selvivo.android.util.PreferenceManager;

import dagger.MembersInjector;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kca.KcaService;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

import com.selvivo.kindle.imagehandler.ImageDownloader;

import com.selvivo.http.IRequestQueue;

public final class WebviewSignupActivity_MembersInjector implements MembersInjector<WebviewSignupActivity> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<KcaService> injectedKcaServiceProvider;

  private final Provider<ImageDownloader> imageDownloaderProvider;

  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<MAPAccountManager> mapAccountManagerProvider;

  private final Provider<IRequestQueue> requestQueueProvider;

  /**
   * Separate AnalyticsReporter provider for the field WebviewSignupActivity declares itself, while
   * analyticsReporterProvider feeds the BaseActivity setter; whether the two values are the same
   * object depends on the providers.
   */
  private final Provider<AnalyticsReporter> analyticsReporterProvider2;

  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  /**
   * Stores the providers without resolving them; nothing is fetched until injectMembers runs.
   */
  public WebviewSignupActivity_MembersInjector(Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<KcaService> injectedKcaServiceProvider, Provider<ImageDownloader> imageDownloaderProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<MAPAccountManager> mapAccountManagerProvider, Provider<IRequestQueue> requestQueueProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider2,
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.injectedKcaServiceProvider = injectedKcaServiceProvider;
    this.imageDownloaderProvider = imageDownloaderProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.mapAccountManagerProvider = mapAccountManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.analyticsReporterProvider2 = analyticsReporterProvider2;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
  }

  /**
   * Passes the nine providers to the constructor in order; the two AnalyticsReporter arguments
   * share a type, so swapping them would compile but route each value to the other field.
   */
  public static MembersInjector<WebviewSignupActivity> create(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<KcaService> injectedKcaServiceProvider, Provider<ImageDownloader> imageDownloaderProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<MAPAccountManager> mapAccountManagerProvider, Provider<IRequestQueue> requestQueueProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider2,
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    return new WebviewSignupActivity_MembersInjector(analyticsReporterProvider, injectedKcaServiceProvider, imageDownloaderProvider, currentProfileProvider, preferenceManagerProvider, mapAccountManagerProvider, requestQueueProvider, analyticsReporterProvider2, bundleSizeReporterProvider);
  }

  /**
   * Writes WebviewSignupActivity's own analyticsReporter field, the one its onCreate,
   * onPageStarted and registration callbacks use.
   */
  public static void injectAnalyticsReporter(WebviewSignupActivity instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  /**
   * Sets the reporter that onSaveInstanceState uses.
   */
  public static void injectBundleSizeReporter(WebviewSignupActivity instance,
      BundleSizeReporter bundleSizeReporter) {
    instance.bundleSizeReporter = bundleSizeReporter;
  }

  /**
   * Sets the account manager passed on to doRegister during registration.
   */
  public static void injectMapAccountManager(WebviewSignupActivity instance,
      MAPAccountManager mapAccountManager) {
    instance.mapAccountManager = mapAccountManager;
  }

  /**
   * Sets the queue that handleValidCredentialsUsedForSignUp passes to doRegister.
   */
  public static void injectRequestQueue(WebviewSignupActivity instance, IRequestQueue requestQueue) {
    instance.requestQueue = requestQueue;
  }

  @Override
  public void injectMembers(WebviewSignupActivity instance) {
    // Base-class fields are set first, then the subclass's own, with one get call per provider
    // each time injectMembers runs.
    BaseActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    BaseActivity_MembersInjector.injectInjectedKcaService(instance, injectedKcaServiceProvider.get());
    BaseActivity_MembersInjector.injectImageDownloader(instance, imageDownloaderProvider.get());
    BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, currentProfileProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectMapAccountManager(instance, mapAccountManagerProvider.get());
    injectRequestQueue(instance, requestQueueProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider2.get());
    injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
  }
}
