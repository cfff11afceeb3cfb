/*
 * Sets the analytics reporter field of ReadingChallengeBetaBannerSection, taking a value from the
 * raw provider on each injectMembers call and casting it to AnalyticsReporter.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

public final class ReadingChallengeBetaBannerSection_MembersInjector implements MembersInjector<ReadingChallengeBetaBannerSection> {
  private final javax.inject.Provider analyticsReporterProvider;

  public ReadingChallengeBetaBannerSection_MembersInjector(
      javax.inject.Provider analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<ReadingChallengeBetaBannerSection> create(
      javax.inject.Provider analyticsReporterProvider) {
    return new ReadingChallengeBetaBannerSection_MembersInjector(analyticsReporterProvider);
  }

  @Override
  public void injectMembers(ReadingChallengeBetaBannerSection instance) {
    injectAnalyticsReporter(instance, (AnalyticsReporter) analyticsReporterProvider.get());
  }

  /**
   * Writes the package-visible field directly and can be called alone to set just this field,
   * without building an injector.
   */
  public static void injectAnalyticsReporter(ReadingChallengeBetaBannerSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
