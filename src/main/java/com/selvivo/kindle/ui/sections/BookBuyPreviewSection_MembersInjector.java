/*
 * Assigns the analytics reporter and KcaService fields of a BookBuyPreviewSection. Each
 * injectMembers call reads the providers passed to create or the constructor once, and static
 * setters write the values into the fields directly.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.selvivo.kca.KcaService;

import com.selvivo.kindle.analytics.AnalyticsReporter;

public final class BookBuyPreviewSection_MembersInjector implements MembersInjector<BookBuyPreviewSection>  {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<KcaService> kcaServiceProvider;

  public static MembersInjector<BookBuyPreviewSection> create(
      Provider<AnalyticsReporter> analyticsReporterProvider, Provider<KcaService> kcaServiceProvider) {
    return new BookBuyPreviewSection_MembersInjector(analyticsReporterProvider, kcaServiceProvider);
  }

  @Override
  public void injectMembers(BookBuyPreviewSection instance) {
    // The analytics reporter is set before the KcaService; neither setter depends on the other.
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectKcaService(instance, kcaServiceProvider.get());
  }

  public static void injectAnalyticsReporter(BookBuyPreviewSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  /**
   * Can be called on its own from this package to set only this field; the value is stored without
   * checks.
   */
  public static void injectKcaService(BookBuyPreviewSection instance, KcaService kcaService) {
    instance.kcaService = kcaService;
  }

  public BookBuyPreviewSection_MembersInjector(Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<KcaService> kcaServiceProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.kcaServiceProvider = kcaServiceProvider;
  }
}
