/*
 * Injects three dependencies into a BookSeriesListSection: an analytics reporter, a current
 * profile provider and a user-targeting fetcher. Each comes from its own provider given at
 * construction, either directly or through the static create factory. injectMembers pulls one
 * value from each provider and assigns it through a static helper that writes the package-visible
 * field on the instance. The helpers can also be called alone to set a single field.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import com.selvivo.kindle.utils.UserTargetingFetcher;

import javax.inject.Provider;

public final class BookSeriesListSection_MembersInjector implements MembersInjector<BookSeriesListSection> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;

  /**
   * The providers are stored as given and not resolved until injectMembers runs.
   */
  public BookSeriesListSection_MembersInjector(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<UserTargetingFetcher> userTargetingFetcherProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.userTargetingFetcherProvider = userTargetingFetcherProvider;
  }

  /**
   * Static factory that just forwards the three providers to the constructor in the same order.
   */
  public static MembersInjector<BookSeriesListSection> create(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<UserTargetingFetcher> userTargetingFetcherProvider) {
    return new BookSeriesListSection_MembersInjector(analyticsReporterProvider, currentProfileProvider, userTargetingFetcherProvider);
  }

  /**
   * Fields are assigned in a fixed order: analytics reporter, then current profile provider, then
   * user-targeting fetcher.
   */
  @Override
  public void injectMembers(BookSeriesListSection instance) {
    // Each get() is called per injection, so a provider that is not scoped may hand each instance
    // its own object.
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
  }

  public static void injectAnalyticsReporter(BookSeriesListSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  /**
   * Assigns the CurrentProfileProvider dependency itself, unlike the constructor fields, which
   * hold providers of it.
   */
  public static void injectCurrentProfileProvider(BookSeriesListSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectUserTargetingFetcher(BookSeriesListSection instance,
      UserTargetingFetcher userTargetingFetcher) {
    instance.userTargetingFetcher = userTargetingFetcher;
  }
}
