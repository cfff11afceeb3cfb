/*
 * Supplies CloudWatchReadingChallengeShareLinkMetrics objects from an AnalyticsReporter provider.
 * get() resolves the reporter and builds a new metrics object through newInstance.
 */
package com.selvivo.kindle.ui.socialshare.readingchallenge;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudWatchReadingChallengeShareLinkMetrics_Factory implements Factory {
  private final Provider analyticsReporterProvider;

  public CloudWatchReadingChallengeShareLinkMetrics_Factory(
      Provider analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  @Override
  public CloudWatchReadingChallengeShareLinkMetrics get() {
    // Every call constructs a new object, even if the provider hands back the same reporter.
    return newInstance((AnalyticsReporter) analyticsReporterProvider.get());
  }

  public static CloudWatchReadingChallengeShareLinkMetrics_Factory create(
      Provider analyticsReporterProvider) {
    return new CloudWatchReadingChallengeShareLinkMetrics_Factory(analyticsReporterProvider);
  }

  public static CloudWatchReadingChallengeShareLinkMetrics newInstance(
      AnalyticsReporter analyticsReporter) {
    return new CloudWatchReadingChallengeShareLinkMetrics(analyticsReporter);
  }
}
