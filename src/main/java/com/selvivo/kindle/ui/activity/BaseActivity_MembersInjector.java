/*
 * Copies dependencies from five providers into a BaseActivity's fields, one provider per field.
 * injectMembers reads each provider once per call in a fixed order and writes through static
 * setters that BaseLoginActivity_MembersInjector also reuses for the same five fields. The
 * providers are raw types, so each value is cast as it is written, and a provider of the wrong
 * type fails with ClassCastException at injection time.
 */
package com.selvivo.kindle.ui.activity;

import com.selvivo.android.util.PreferenceManager;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kca.KcaService;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

import com.selvivo.kindle.imagehandler.ImageDownloader;

public final class BaseActivity_MembersInjector implements MembersInjector {
  private final Provider analyticsReporterProvider;

  private final Provider injectedKcaServiceProvider;

  private final Provider imageDownloaderProvider;

  /**
   * Supplies the CurrentProfileProvider dependency; it shares its name with the activity field but
   * is a Provider itself.
   */
  private final Provider currentProfileProvider;

  private final Provider preferenceManagerProvider;

  public BaseActivity_MembersInjector(Provider analyticsReporterProvider,
      Provider injectedKcaServiceProvider,
      Provider imageDownloaderProvider,
      Provider currentProfileProvider,
      Provider preferenceManagerProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.injectedKcaServiceProvider = injectedKcaServiceProvider;
    this.imageDownloaderProvider = imageDownloaderProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Factory equivalent of the constructor.
   */
  public static MembersInjector create(
      Provider analyticsReporterProvider,
      Provider injectedKcaServiceProvider,
      Provider imageDownloaderProvider,
      Provider currentProfileProvider,
      Provider preferenceManagerProvider) {
    return new BaseActivity_MembersInjector(analyticsReporterProvider, injectedKcaServiceProvider, imageDownloaderProvider, currentProfileProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // The untyped entry point casts to BaseActivity, so any other object fails with
    // ClassCastException.
    injectMembers((BaseActivity) instance);
  }

  /**
   * Each call asks every provider again, so whether instances are shared between activities
   * depends on each provider.
   */
  public void injectMembers(BaseActivity instance) {
    injectAnalyticsReporter(instance, (AnalyticsReporter) analyticsReporterProvider.get());
    injectInjectedKcaService(instance, (KcaService) injectedKcaServiceProvider.get());
    injectImageDownloader(instance, (ImageDownloader) imageDownloaderProvider.get());
    injectCurrentProfileProvider(instance, (CurrentProfileProvider) currentProfileProvider.get());
    injectPreferenceManager(instance, (PreferenceManager) preferenceManagerProvider.get());
  }

  /**
   * Static setters with direct field access let subclass injectors fill the same fields without an
   * instance of this class.
   */
  public static void injectAnalyticsReporter(BaseActivity instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectInjectedKcaService(BaseActivity instance, KcaService injectedKcaService) {
    instance.injectedKcaService = injectedKcaService;
  }

  public static void injectImageDownloader(BaseActivity instance, ImageDownloader imageDownloader) {
    instance.imageDownloader = imageDownloader;
  }

  public static void injectCurrentProfileProvider(BaseActivity instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectPreferenceManager(BaseActivity instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
