package com.selvivo.kindle.ui.socialshare;

import android.content.Context;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import f5.c_2;

import m5.a_2;

public final class CloudWatchSocialShareMetrics_Factory implements c_2 {
  private final a_2 analyticsReporterProvider;

  private final a_2 contextProvider;

  public CloudWatchSocialShareMetrics_Factory(a_2 analyticsReporterProvider,
      a_2 contextProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CloudWatchSocialShareMetrics get() {
    // Java evaluates arguments left to right, so the reporter provider is always queried before
    // the context provider.
    return newInstance((AnalyticsReporter) analyticsReporterProvider.get(), (Context) contextProvider.get());
  }

  /**
   * Both parameters have the same declared type, so swapping them compiles but makes both casts in
   * get() throw ClassCastException.
   */
  public static CloudWatchSocialShareMetrics_Factory create(
      a_2 analyticsReporterProvider, a_2 contextProvider) {
    return new CloudWatchSocialShareMetrics_Factory(analyticsReporterProvider, contextProvider);
  }

  public static CloudWatchSocialShareMetrics newInstance(AnalyticsReporter analyticsReporter,
      Context context) {
    return new CloudWatchSocialShareMetrics(analyticsReporter, context);
  }
}
