/*
 * Sets eleven dependency fields on a LandingActivity from eleven stored Providers. injectMembers
 * first calls the five setters on BaseActivity_MembersInjector, then two on
 * BaseLoginActivity_MembersInjector, then two on BaseMAPLoginActivity_MembersInjector, and last
 * this class's own appConfig and bundleSizeReporter setters. Each provider's get() is called
 * exactly once per injectMembers call, so every injection asks the providers again. The
 * constructor and create never call get().
 */
package com.selvivo.kindle.ui.activity;

import dagger.MembersInjector;

import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.android.util.PreferenceManager;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kca.KcaService;

import javax.inject.Provider;

import com.selvivo.kindle.application.AppConfig;
import com.selvivo.kindle.application.CurrentProfileProvider;

import com.selvivo.http.IRequestQueue;

import com.selvivo.kindle.imagehandler.ImageDownloader;

public final class LandingActivity_MembersInjector implements MembersInjector<LandingActivity> {
  /**
   * Paired with analyticsReporterProvider2 further down. The two providers feed two different
   * setters, so one activity holds two AnalyticsReporter references that are the same object only
   * if both providers return it.
   */
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<KcaService> injectedKcaServiceProvider;

  private final Provider<ImageDownloader> imageDownloaderProvider;

  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<IRequestQueue> requestQueueProvider;

  /**
   * A second PreferenceManager provider, separate from the first, feeds a field declared in another
   * class of the hierarchy.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider2;

  private final Provider<MAPAccountManager> mapAccountManagerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider2;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  /**
   * Takes eleven parameters in a fixed order. Two pairs share a type (PreferenceManager and
   * AnalyticsReporter), so swapping the two of a pair still compiles but sends each value to the
   * other field.
   */
  public LandingActivity_MembersInjector(Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<KcaService> injectedKcaServiceProvider,
      Provider<ImageDownloader> imageDownloaderProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<IRequestQueue> requestQueueProvider,
      Provider<PreferenceManager> preferenceManagerProvider2,
      Provider<MAPAccountManager> mapAccountManagerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider2,
      Provider<AppConfig> appConfigProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.injectedKcaServiceProvider = injectedKcaServiceProvider;
    this.imageDownloaderProvider = imageDownloaderProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.preferenceManagerProvider2 = preferenceManagerProvider2;
    this.mapAccountManagerProvider = mapAccountManagerProvider;
    this.analyticsReporterProvider2 = analyticsReporterProvider2;
    this.appConfigProvider = appConfigProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
  }

  /**
   * Thin factory over the constructor with the same parameter order. It adds no checks or caching,
   * so each call yields a new injector.
   */
  public static MembersInjector<LandingActivity> create(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<KcaService> injectedKcaServiceProvider,
      Provider<ImageDownloader> imageDownloaderProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<IRequestQueue> requestQueueProvider,
      Provider<PreferenceManager> preferenceManagerProvider2,
      Provider<MAPAccountManager> mapAccountManagerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider2,
      Provider<AppConfig> appConfigProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    return new LandingActivity_MembersInjector(analyticsReporterProvider, injectedKcaServiceProvider, imageDownloaderProvider, currentProfileProvider, preferenceManagerProvider, requestQueueProvider, preferenceManagerProvider2, mapAccountManagerProvider, analyticsReporterProvider2, appConfigProvider, bundleSizeReporterProvider);
  }

  /**
   * Nothing in this method checks for null, so a provider returning null leaves that field null.
   * An exception from any get() aborts the rest, leaving the later fields unset on a fresh
   * activity.
   */
  @Override
  public void injectMembers(LandingActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    BaseActivity_MembersInjector.injectInjectedKcaService(instance, injectedKcaServiceProvider.get());
    BaseActivity_MembersInjector.injectImageDownloader(instance, imageDownloaderProvider.get());
    BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, currentProfileProvider.get());
    // Both this field and the one set at 270 receive a PreferenceManager, taken from different
    // providers that may or may not return the same object.
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    // From here the setters live on BaseLoginActivity_MembersInjector and then
    // BaseMAPLoginActivity_MembersInjector, still following the order in which the providers were
    // passed to the constructor.
    BaseLoginActivity_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseLoginActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider2.get());
    BaseMAPLoginActivity_MembersInjector.injectMapAccountManager(instance, mapAccountManagerProvider.get());
    BaseMAPLoginActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider2.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
  }

  /**
   * Static, so callers can set the field without a provider. Like the other setters, it stores the
   * argument as given, null included.
   */
  public static void injectAppConfig(LandingActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectBundleSizeReporter(LandingActivity instance,
      BundleSizeReporter bundleSizeReporter) {
    instance.bundleSizeReporter = bundleSizeReporter;
  }
}
