/*
 * Supplies PreviewRecommendBookFragment's analyticsReporter field. Each injectMembers call asks
 * the provider for one instance and passes it to the static helper, which assigns the field
 * directly. Because the helper is public and static, callers can also inject a reporter they built
 * themselves.
 */
package com.selvivo.kindle.ui.fragments;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import javax.inject.Provider;

public final class PreviewRecommendBookFragment_MembersInjector implements MembersInjector<PreviewRecommendBookFragment> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public PreviewRecommendBookFragment_MembersInjector(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<PreviewRecommendBookFragment> create(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new PreviewRecommendBookFragment_MembersInjector(analyticsReporterProvider);
  }

  public void injectMembers(PreviewRecommendBookFragment instance) {
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectAnalyticsReporter(PreviewRecommendBookFragment instance,
      AnalyticsReporter analyticsReporter) {
    // A direct field write, so the field must be reachable from this package.
    instance.analyticsReporter = analyticsReporter;
  }
}
