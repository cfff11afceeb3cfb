/*
 * Sets the analytics reporter field of PastChallengesYearSection from a provider given at
 * construction, calling get once for each injectMembers call and casting the raw result.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

public final class PastChallengesYearSection_MembersInjector implements MembersInjector<PastChallengesYearSection> {
  private final javax.inject.Provider analyticsReporterProvider;

  public PastChallengesYearSection_MembersInjector(
      javax.inject.Provider analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<PastChallengesYearSection> create(
      javax.inject.Provider analyticsReporterProvider) {
    return new PastChallengesYearSection_MembersInjector(analyticsReporterProvider);
  }

  @Override
  public void injectMembers(PastChallengesYearSection instance) {
    injectAnalyticsReporter(instance, (AnalyticsReporter) analyticsReporterProvider.get());
  }

  /**
   * Assigns the package-visible field directly, so it can also be used on its own to set only this
   * field.
   */
  public static void injectAnalyticsReporter(PastChallengesYearSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
