package com.selvivo.kindle.ui.socialshare;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import f5.c_2;

import m5.a_2;

/**
 * Builds a new ClickstreamSocialShareMetrics on every get() call. No instance is cached here.
 */
public final class ClickstreamSocialShareMetrics_Factory implements c_2 {
  private final a_2 analyticsReporterProvider;

  public ClickstreamSocialShareMetrics_Factory(a_2 analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  @Override
  public ClickstreamSocialShareMetrics get() {
    // If the provider yields anything other than an AnalyticsReporter, this cast throws
    // ClassCastException at get(), not at construction.
    return newInstance((AnalyticsReporter) analyticsReporterProvider.get());
  }

  public static ClickstreamSocialShareMetrics_Factory create(
      a_2 analyticsReporterProvider) {
    return new ClickstreamSocialShareMetrics_Factory(analyticsReporterProvider);
  }

  public static ClickstreamSocialShareMetrics newInstance(AnalyticsReporter analyticsReporter) {
    return new ClickstreamSocialShareMetrics(analyticsReporter);
  }
}
