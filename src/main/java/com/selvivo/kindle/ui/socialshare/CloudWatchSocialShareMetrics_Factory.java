/*
 * Supplies CloudWatchSocialShareMetrics objects, which need both an AnalyticsReporter and an
 * Android Context. The two providers are stored at construction. On each get(), both are resolved
 * and passed to newInstance.
 */
package com.selvivo.kindle.ui.socialshare;

import android.content.Context;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudWatchSocialShareMetrics_Factory implements Factory {
  private final Provider analyticsReporterProvider;

  private final Provider contextProvider;

  public CloudWatchSocialShareMetrics_Factory(Provider analyticsReporterProvider,
      Provider contextProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CloudWatchSocialShareMetrics get() {
    // Java evaluates arguments left to right, so the reporter provider is queried before the
    // context provider. If the first cast throws, the context provider is never called.
    return newInstance((AnalyticsReporter) analyticsReporterProvider.get(), (Context) contextProvider.get());
  }

  public static CloudWatchSocialShareMetrics_Factory create(
      Provider analyticsReporterProvider, Provider contextProvider) {
    return new CloudWatchSocialShareMetrics_Factory(analyticsReporterProvider, contextProvider);
  }

  /**
   * Takes ready-made dependencies and skips the providers entirely.
   */
  public static CloudWatchSocialShareMetrics newInstance(AnalyticsReporter analyticsReporter,
      Context context) {
    return new CloudWatchSocialShareMetrics(analyticsReporter, context);
  }
}
