/*
 * Copies a UserTargetingFetcher and an AnalyticsReporter from Dagger providers into the
 * package-private fields of a BannerAdSection. injectMembers calls get() on each provider once per
 * injection and assigns the results through the static helpers.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.utils.UserTargetingFetcher;

import javax.inject.Provider;

public final class BannerAdSection_MembersInjector implements MembersInjector<BannerAdSection> {
  private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public BannerAdSection_MembersInjector(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.userTargetingFetcherProvider = userTargetingFetcherProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<BannerAdSection> create(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new BannerAdSection_MembersInjector(userTargetingFetcherProvider, analyticsReporterProvider);
  }

  @Override
  public void injectMembers(BannerAdSection instance) {
    // Both values are handed to AdUtils.loadAdAsync in getView, so this must run before the first
    // view is built.
    injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectUserTargetingFetcher(BannerAdSection instance,
      UserTargetingFetcher userTargetingFetcher) {
    instance.userTargetingFetcher = userTargetingFetcher;
  }

  public static void injectAnalyticsReporter(BannerAdSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
