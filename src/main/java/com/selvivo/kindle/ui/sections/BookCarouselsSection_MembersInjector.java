/*
 * Supplies a BookCarouselsSection with its analytics reporter: injectMembers reads the single
 * provider given to create or the constructor and writes the value into the section's field.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.selvivo.kindle.analytics.AnalyticsReporter;

public final class BookCarouselsSection_MembersInjector implements MembersInjector<BookCarouselsSection>  {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public static MembersInjector<BookCarouselsSection> create(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new BookCarouselsSection_MembersInjector(analyticsReporterProvider);
  }

  @Override
  public void injectMembers(BookCarouselsSection instance) {
    // Each call reads the provider again, so a repeated injection replaces the earlier value.
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectAnalyticsReporter(BookCarouselsSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  /**
   * Stores the provider only; nothing is read until injectMembers.
   */
  public BookCarouselsSection_MembersInjector(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }
}
