/*
 * Sets the analytics reporter on a BookPageDetailsDescriptionShareBuyPreviewSection. injectMembers
 * reads the one provider kept since construction, and a static setter writes the value into the
 * section's package-private field.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.selvivo.kindle.analytics.AnalyticsReporter;

public final class BookPageDetailsDescriptionShareBuyPreviewSection_MembersInjector implements MembersInjector<BookPageDetailsDescriptionShareBuyPreviewSection>  {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public static MembersInjector<BookPageDetailsDescriptionShareBuyPreviewSection> create(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new BookPageDetailsDescriptionShareBuyPreviewSection_MembersInjector(analyticsReporterProvider);
  }

  @Override
  public void injectMembers(BookPageDetailsDescriptionShareBuyPreviewSection instance) {
    // Each call reads the provider anew, replacing any earlier value.
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  /**
   * Can be used alone from this package to set the field with a ready value.
   */
  public static void injectAnalyticsReporter(
      BookPageDetailsDescriptionShareBuyPreviewSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  /**
   * Stores the provider only.
   */
  public BookPageDetailsDescriptionShareBuyPreviewSection_MembersInjector(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }
}
