package com.selvivo.kindle.ui.fragments.readingchallenge;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

/**
 * Sets analyticsReporter on a ReadingChallengeBetaBannerSection. The field must stay visible to
 * this package for the direct assignment.
 */
public final class ReadingChallengeBetaBannerSection_MembersInjector implements MembersInjector<ReadingChallengeBetaBannerSection> {
  private final j4.a_2 analyticsReporterProvider;

  public ReadingChallengeBetaBannerSection_MembersInjector(
      j4.a_2 analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<ReadingChallengeBetaBannerSection> create(
      j4.a_2 analyticsReporterProvider) {
    return new ReadingChallengeBetaBannerSection_MembersInjector(analyticsReporterProvider);
  }

  /**
   * get() is called again for every injected instance, and its result is cast to
   * AnalyticsReporter.
   */
  @Override
  public void injectMembers(ReadingChallengeBetaBannerSection instance) {
    injectAnalyticsReporter(instance, (AnalyticsReporter) analyticsReporterProvider.get());
  }

  public static void injectAnalyticsReporter(ReadingChallengeBetaBannerSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
