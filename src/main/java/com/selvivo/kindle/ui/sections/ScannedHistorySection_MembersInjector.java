/*
 * Fills a ScannedHistorySection's scanned-books DAL, current-profile provider and analytics
 * reporter. Three providers are kept from construction. injectMembers asks each for a value in
 * that order and assigns it through a static helper that writes the section's field directly. The
 * helpers need package-visible fields and can also be used alone when a value is already resolved.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

import com.selvivo.kindle.dataaccess.ScannedBooksDal;

public final class ScannedHistorySection_MembersInjector implements MembersInjector<ScannedHistorySection> {
  private final Provider<ScannedBooksDal> booksDalProvider;

  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public ScannedHistorySection_MembersInjector(Provider<ScannedBooksDal> booksDalProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.booksDalProvider = booksDalProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<ScannedHistorySection> create(
      Provider<ScannedBooksDal> booksDalProvider, Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new ScannedHistorySection_MembersInjector(booksDalProvider, currentProfileProvider, analyticsReporterProvider);
  }

  /**
   * Unlike the review injectors, the DAL is resolved first here. Each provider's get() is called
   * once per injected section.
   */
  @Override
  public void injectMembers(ScannedHistorySection instance) {
    injectBooksDal(instance, booksDalProvider.get());
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectAnalyticsReporter(ScannedHistorySection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  /**
   * Writes the field directly, with no null check, so a null DAL is stored as given.
   */
  public static void injectBooksDal(ScannedHistorySection instance, ScannedBooksDal booksDal) {
    instance.booksDal = booksDal;
  }

  public static void injectCurrentProfileProvider(ScannedHistorySection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }
}
