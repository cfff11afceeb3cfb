/*
 * Fills BookReadersAlsoEnjoyedSection's analytics reporter field from a provider. injectMembers
 * asks the provider for a value at the moment of injection, and the static helper writes the
 * package-visible field directly, which is why this class sits in the same package.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import javax.inject.Provider;

public final class BookReadersAlsoEnjoyedSection_MembersInjector implements MembersInjector<BookReadersAlsoEnjoyedSection> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public BookReadersAlsoEnjoyedSection_MembersInjector(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<BookReadersAlsoEnjoyedSection> create(Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new BookReadersAlsoEnjoyedSection_MembersInjector(analyticsReporterProvider);
  }

  @Override
  public void injectMembers(BookReadersAlsoEnjoyedSection instance) {
    // Each injection calls get() again, so whether instances share one reporter depends on how the
    // provider is scoped.
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectAnalyticsReporter(BookReadersAlsoEnjoyedSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
