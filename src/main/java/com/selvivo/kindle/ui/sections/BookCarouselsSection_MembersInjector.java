package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;
import di.InstanceProvider;

import com.selvivo.kindle.analytics.AnalyticsReporter;

/**
 * Sets the single analyticsReporter field of a BookCarouselsSection, which must not be private.
 */
public final class BookCarouselsSection_MembersInjector implements MembersInjector<BookCarouselsSection>  {
  private final InstanceProvider<AnalyticsReporter> analyticsReporterProvider;

  public static MembersInjector<BookCarouselsSection> create(
      InstanceProvider<AnalyticsReporter> analyticsReporterProvider) {
    return new BookCarouselsSection_MembersInjector(analyticsReporterProvider);
  }

  @Override
  public void injectMembers(BookCarouselsSection instance) {
    // There is one provider lookup per call, so repeated injections may hand out different
    // reporters.
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectAnalyticsReporter(BookCarouselsSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public BookCarouselsSection_MembersInjector(
      InstanceProvider<AnalyticsReporter> analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }
}
