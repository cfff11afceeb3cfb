/*
 * Sets BannerAd's analytics reporter from a Provider. injectMembers asks the provider for an
 * instance on each call and writes it straight into the package-private field through
 * injectAnalyticsReporter. That method can also be called directly with a ready reporter.
 */
package com.selvivo.kindle.ui.views;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import javax.inject.Provider;

public final class BannerAd_MembersInjector implements MembersInjector<BannerAd> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public BannerAd_MembersInjector(Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<BannerAd> create(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new BannerAd_MembersInjector(analyticsReporterProvider);
  }

  @Override
  public void injectMembers(BannerAd instance) {
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectAnalyticsReporter(BannerAd instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
