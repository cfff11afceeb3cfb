/*
 * Dagger members injector for BooksOnShelfHeaderSection. It keeps one provider for each
 * dependency. On injectMembers it fetches a PreferenceManager and an AnalyticsReporter and writes
 * them straight into the section's package-private fields. That direct write is why those fields
 * cannot be private.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import com.selvivo.android.util.PreferenceManager;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BooksOnShelfHeaderSection_MembersInjector implements MembersInjector {
  private final Provider analyticsReporterProvider;

  private final Provider preferenceManagerProvider;

  public BooksOnShelfHeaderSection_MembersInjector(
      Provider preferenceManagerProvider,
      Provider analyticsReporterProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector create(
      Provider preferenceManagerProvider,
      Provider analyticsReporterProvider) {
    return new BooksOnShelfHeaderSection_MembersInjector(preferenceManagerProvider, analyticsReporterProvider);
  }

  /**
   * Untyped overload required by MembersInjector; it casts, so a different instance type throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((BooksOnShelfHeaderSection) instance);
  }

  /**
   * Each call asks both providers for a value, first the preference manager and then the analytics
   * reporter.
   */
  public void injectMembers(BooksOnShelfHeaderSection instance) {
    injectPreferenceManager(instance, (PreferenceManager) preferenceManagerProvider.get());
    injectAnalyticsReporter(instance, (AnalyticsReporter) analyticsReporterProvider.get());
  }

  public static void injectPreferenceManager(BooksOnShelfHeaderSection instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectAnalyticsReporter(BooksOnShelfHeaderSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
