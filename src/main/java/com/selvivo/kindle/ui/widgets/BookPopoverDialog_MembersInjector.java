/*
 * Dagger members injector for BookPopoverDialog. injectMembers takes a value from the
 * AnalyticsReporter provider on each call, and the static setter writes it into the dialog's
 * package-private field, which onCreate then uses for its page view report.
 */
package com.selvivo.kindle.ui.widgets;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import javax.inject.Provider;

public final class BookPopoverDialog_MembersInjector implements MembersInjector<BookPopoverDialog> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public BookPopoverDialog_MembersInjector(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<BookPopoverDialog> create(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new BookPopoverDialog_MembersInjector(analyticsReporterProvider);
  }

  @Override
  public void injectMembers(BookPopoverDialog instance) {
    // get() runs on each injection, so whether dialogs share one reporter depends on how the
    // provider is scoped.
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectAnalyticsReporter(BookPopoverDialog instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
