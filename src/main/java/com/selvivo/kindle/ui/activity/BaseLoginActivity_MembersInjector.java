/*
 * Fills a BaseLoginActivity's fields from seven providers: the five BaseActivity fields through
 * BaseActivity_MembersInjector's static setters, then its own requestQueue and preferenceManager.
 * Because BaseLoginActivity's preferenceManager hides the inherited one, preferenceManagerProvider
 * feeds the BaseActivity field read by checkForInit, while loginPreferenceManagerProvider feeds
 * the subclass field. The providers are raw types, so each value is cast as it is written.
 */
package com.selvivo.kindle.ui.activity;

import com.selvivo.android.util.PreferenceManager;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.http.IRequestQueue;

import com.selvivo.kca.KcaService;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

import com.selvivo.kindle.imagehandler.ImageDownloader;

public final class BaseLoginActivity_MembersInjector implements MembersInjector {
  private final Provider analyticsReporterProvider;

  private final Provider injectedKcaServiceProvider;

  private final Provider imageDownloaderProvider;

  private final Provider currentProfileProvider;

  private final Provider preferenceManagerProvider;

  private final Provider requestQueueProvider;

  /**
   * Separate from preferenceManagerProvider; supplies only the hiding subclass field.
   */
  private final Provider loginPreferenceManagerProvider;

  public BaseLoginActivity_MembersInjector(Provider analyticsReporterProvider,
      Provider injectedKcaServiceProvider,
      Provider imageDownloaderProvider,
      Provider currentProfileProvider,
      Provider preferenceManagerProvider,
      Provider requestQueueProvider,
      Provider loginPreferenceManagerProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.injectedKcaServiceProvider = injectedKcaServiceProvider;
    this.imageDownloaderProvider = imageDownloaderProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.loginPreferenceManagerProvider = loginPreferenceManagerProvider;
  }

  public static MembersInjector create(
      Provider analyticsReporterProvider,
      Provider injectedKcaServiceProvider,
      Provider imageDownloaderProvider,
      Provider currentProfileProvider,
      Provider preferenceManagerProvider,
      Provider requestQueueProvider,
      Provider loginPreferenceManagerProvider) {
    return new BaseLoginActivity_MembersInjector(analyticsReporterProvider, injectedKcaServiceProvider, imageDownloaderProvider, currentProfileProvider, preferenceManagerProvider, requestQueueProvider, loginPreferenceManagerProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Casts to BaseLoginActivity, so any other object fails with ClassCastException.
    injectMembers((BaseLoginActivity) instance);
  }

  /**
   * Base fields are written first, then the two subclass fields; each provider is asked once per
   * call.
   */
  public void injectMembers(BaseLoginActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsReporter(instance, (AnalyticsReporter) analyticsReporterProvider.get());
    BaseActivity_MembersInjector.injectInjectedKcaService(instance, (KcaService) injectedKcaServiceProvider.get());
    BaseActivity_MembersInjector.injectImageDownloader(instance, (ImageDownloader) imageDownloaderProvider.get());
    BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) currentProfileProvider.get());
    // The parameter's static type here is BaseActivity, so this writes the inherited field, not
    // the subclass one.
    BaseActivity_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManagerProvider.get());
    injectRequestQueue(instance, (IRequestQueue) requestQueueProvider.get());
    injectPreferenceManager(instance, (PreferenceManager) loginPreferenceManagerProvider.get());
  }

  public static void injectRequestQueue(BaseLoginActivity instance, IRequestQueue requestQueue) {
    instance.requestQueue = requestQueue;
  }

  /**
   * Same name as the base setter but takes BaseLoginActivity, so instance.preferenceManager
   * resolves to the hiding field.
   */
  public static void injectPreferenceManager(BaseLoginActivity instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
