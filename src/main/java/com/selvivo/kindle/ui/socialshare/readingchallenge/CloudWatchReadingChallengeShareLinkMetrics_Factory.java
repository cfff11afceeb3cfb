package com.selvivo.kindle.ui.socialshare.readingchallenge;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import f5.c_2;

import m5.a_2;

/**
 * Unlike CloudWatchSocialShareMetrics, this class is built from the reporter alone and takes no
 * Context.
 */
public final class CloudWatchReadingChallengeShareLinkMetrics_Factory implements c_2 {
  private final a_2 analyticsReporterProvider;

  public CloudWatchReadingChallengeShareLinkMetrics_Factory(
      a_2 analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  @Override
  public CloudWatchReadingChallengeShareLinkMetrics get() {
    // A provider value that is not an AnalyticsReporter throws ClassCastException here. Each call
    // creates a new metrics object.
    return newInstance((AnalyticsReporter) analyticsReporterProvider.get());
  }

  public static CloudWatchReadingChallengeShareLinkMetrics_Factory create(
      a_2 analyticsReporterProvider) {
    return new CloudWatchReadingChallengeShareLinkMetrics_Factory(analyticsReporterProvider);
  }

  public static CloudWatchReadingChallengeShareLinkMetrics newInstance(
      AnalyticsReporter analyticsReporter) {
    return new CloudWatchReadingChallengeShareLinkMetrics(analyticsReporter);
  }
}
