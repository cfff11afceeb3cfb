package com.selvivo.kindle.ui.socialshare;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import f5.c_2;

import m5.a_2;

public final class CloudWatchSocialShareHealth_Factory implements c_2 {
  private final a_2 analyticsReporterProvider;

  /**
   * The constructor and create accept a null provider. The NullPointerException only appears on
   * the first get().
   */
  public CloudWatchSocialShareHealth_Factory(a_2 analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  @Override
  public CloudWatchSocialShareHealth get() {
    // Each call asks the reporter provider again and returns a new CloudWatchSocialShareHealth.
    return newInstance((AnalyticsReporter) analyticsReporterProvider.get());
  }

  public static CloudWatchSocialShareHealth_Factory create(
      a_2 analyticsReporterProvider) {
    return new CloudWatchSocialShareHealth_Factory(analyticsReporterProvider);
  }

  public static CloudWatchSocialShareHealth newInstance(AnalyticsReporter analyticsReporter) {
    return new CloudWatchSocialShareHealth(analyticsReporter);
  }
}
