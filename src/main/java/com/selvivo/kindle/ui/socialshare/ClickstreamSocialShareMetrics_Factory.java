/*
 * Supplies ClickstreamSocialShareMetrics objects through Dagger's Factory interface. The instance
 * keeps one AnalyticsReporter provider, and get() passes that provider's value to newInstance,
 * which runs the constructor.
 */
package com.selvivo.kindle.ui.socialshare;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClickstreamSocialShareMetrics_Factory implements Factory {
  private final Provider analyticsReporterProvider;

  public ClickstreamSocialShareMetrics_Factory(Provider analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  @Override
  public ClickstreamSocialShareMetrics get() {
    // Every call asks the provider again and builds a new object. A provider value that is not an
    // AnalyticsReporter fails the cast with ClassCastException.
    return newInstance((AnalyticsReporter) analyticsReporterProvider.get());
  }

  public static ClickstreamSocialShareMetrics_Factory create(
      Provider analyticsReporterProvider) {
    return new ClickstreamSocialShareMetrics_Factory(analyticsReporterProvider);
  }

  public static ClickstreamSocialShareMetrics newInstance(AnalyticsReporter analyticsReporter) {
    return new ClickstreamSocialShareMetrics(analyticsReporter);
  }
}
