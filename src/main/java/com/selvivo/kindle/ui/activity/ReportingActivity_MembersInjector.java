/*
 * Fills the injectable fields of a ReportingActivity from six Dagger providers. The providers are
 * stored once, through the constructor or create, and each call to injectMembers asks every
 * provider for a fresh value. The five inherited fields are written first through
 * BaseActivity_MembersInjector's static helpers, and the activity's own bundle size reporter is
 * written last.
 */
package com.selvivo.kindle.ui.activity;

import com.selvivo.android.util.BundleSizeReporter;

import com.selvivo.android.util.PreferenceManager;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kca.KcaService;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

import com.selvivo.kindle.imagehandler.ImageDownloader;

public final class ReportingActivity_MembersInjector implements MembersInjector<ReportingActivity> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<KcaService> injectedKcaServiceProvider;

  private final Provider<ImageDownloader> imageDownloaderProvider;

  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  public ReportingActivity_MembersInjector(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<KcaService> injectedKcaServiceProvider,
      Provider<ImageDownloader> imageDownloaderProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.injectedKcaServiceProvider = injectedKcaServiceProvider;
    this.imageDownloaderProvider = imageDownloaderProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
  }

  /**
   * Static factory that does the same as the constructor, typed as the MembersInjector interface
   * so callers depend only on that.
   */
  public static MembersInjector<ReportingActivity> create(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<KcaService> injectedKcaServiceProvider,
      Provider<ImageDownloader> imageDownloaderProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    return new ReportingActivity_MembersInjector(
        analyticsReporterProvider,
        injectedKcaServiceProvider,
        imageDownloaderProvider,
        currentProfileProvider,
        preferenceManagerProvider,
        bundleSizeReporterProvider);
  }

  /**
   * Calls get() on each provider once per injection, so whether the activity receives a shared or
   * a new object depends on how each provider is bound.
   */
  @Override
  public void injectMembers(ReportingActivity instance) {
    // Inherited fields are set through the base class's injector so the assignment logic for them
    // lives in one place for all activity subclasses.
    BaseActivity_MembersInjector.injectAnalyticsReporter(instance, this.analyticsReporterProvider.get());
    BaseActivity_MembersInjector.injectInjectedKcaService(instance, this.injectedKcaServiceProvider.get());
    BaseActivity_MembersInjector.injectImageDownloader(instance, this.imageDownloaderProvider.get());
    BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, this.currentProfileProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, this.preferenceManagerProvider.get());
    // The only field declared by ReportingActivity itself is written by this class's own helper.
    injectBundleSizeReporter(instance, this.bundleSizeReporterProvider.get());
  }

  /**
   * Public and static so other generated injectors or tests can set this single field without
   * building the whole injector.
   */
  public static void injectBundleSizeReporter(
      ReportingActivity instance, BundleSizeReporter bundleSizeReporter) {
    instance.bundleSizeReporter = bundleSizeReporter;
  }
}
