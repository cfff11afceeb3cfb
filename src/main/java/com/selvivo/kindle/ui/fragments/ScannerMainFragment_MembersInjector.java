/*
 * Fills a ScannerMainFragment's ScannedBooksDal and AnalyticsReporter fields from the two
 * providers given at construction. injectMembers asks each provider for a value on every call,
 * data access first and then the reporter. Each value goes through a static setter that writes the
 * field directly, and either setter can be used alone.
 */
package com.selvivo.kindle.ui.fragments;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import javax.inject.Provider;

import com.selvivo.kindle.dataaccess.ScannedBooksDal;

public final class ScannerMainFragment_MembersInjector implements MembersInjector<ScannerMainFragment> {
  private final Provider booksDalProvider;

  private final Provider analyticsReporterProvider;

  public ScannerMainFragment_MembersInjector(Provider booksDalProvider,
      Provider analyticsReporterProvider) {
    this.booksDalProvider = booksDalProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector create(Provider booksDalProvider,
      Provider analyticsReporterProvider) {
    return new ScannerMainFragment_MembersInjector(booksDalProvider, analyticsReporterProvider);
  }

  @Override
  public void injectMembers(ScannerMainFragment instance) {
    // The raw Provider returns Object, so each value is cast; a provider of another type fails
    // here with ClassCastException.
    injectBooksDal(instance, (ScannedBooksDal) booksDalProvider.get());
    injectAnalyticsReporter(instance, (AnalyticsReporter) analyticsReporterProvider.get());
  }

  /**
   * Assigns the package-visible field directly, with no null check on either argument.
   */
  public static void injectBooksDal(ScannerMainFragment instance, ScannedBooksDal booksDal) {
    instance.booksDal = booksDal;
  }

  public static void injectAnalyticsReporter(ScannerMainFragment instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
