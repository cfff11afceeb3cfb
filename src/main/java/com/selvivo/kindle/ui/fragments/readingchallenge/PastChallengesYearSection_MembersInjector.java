package com.selvivo.kindle.ui.fragments.readingchallenge;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

/**
 * Sets analyticsReporter on a PastChallengesYearSection. The field must stay visible to this
 * package for the direct assignment.
 */
public final class PastChallengesYearSection_MembersInjector implements MembersInjector<PastChallengesYearSection> {
  private final j4.a_2 analyticsReporterProvider;

  public PastChallengesYearSection_MembersInjector(
      j4.a_2 analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<PastChallengesYearSection> create(
      j4.a_2 analyticsReporterProvider) {
    return new PastChallengesYearSection_MembersInjector(analyticsReporterProvider);
  }

  /**
   * get() is called again for every injected instance.
   */
  @Override
  public void injectMembers(PastChallengesYearSection instance) {
    injectAnalyticsReporter(instance, (AnalyticsReporter) analyticsReporterProvider.get());
  }

  public static void injectAnalyticsReporter(PastChallengesYearSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
