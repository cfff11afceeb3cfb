/*
 * Supplies CloudWatchSocialShareHealth objects through Dagger's Factory interface. get() reads the
 * stored AnalyticsReporter provider and hands the result to newInstance, which calls the
 * constructor.
 */
package com.selvivo.kindle.ui.socialshare;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudWatchSocialShareHealth_Factory implements Factory {
  private final Provider analyticsReporterProvider;

  public CloudWatchSocialShareHealth_Factory(Provider analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  @Override
  public CloudWatchSocialShareHealth get() {
    // A new health object is constructed on each call, even when the provider returns the same
    // reporter. A value of another type fails the cast.
    return newInstance((AnalyticsReporter) analyticsReporterProvider.get());
  }

  public static CloudWatchSocialShareHealth_Factory create(
      Provider analyticsReporterProvider) {
    return new CloudWatchSocialShareHealth_Factory(analyticsReporterProvider);
  }

  public static CloudWatchSocialShareHealth newInstance(AnalyticsReporter analyticsReporter) {
    return new CloudWatchSocialShareHealth(analyticsReporter);
  }
}
