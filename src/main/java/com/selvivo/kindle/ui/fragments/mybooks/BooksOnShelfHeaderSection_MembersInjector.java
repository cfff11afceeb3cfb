package com.selvivo.kindle.ui.fragments.mybooks;

import com.selvivo.android.util.PreferenceManager;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import j4.a_2;

import b4.b_2;

/**
 * Copies the two injected dependencies into the package-private fields of
 * BooksOnShelfHeaderSection.
 */
public final class BooksOnShelfHeaderSection_MembersInjector implements b_2 {
  private final a_2 analyticsReporterProvider;

  private final a_2 preferenceManagerProvider;

  /**
   * Parameter order is preference manager first, then analytics reporter, the reverse of the field
   * order.
   */
  public BooksOnShelfHeaderSection_MembersInjector(
      a_2 preferenceManagerProvider,
      a_2 analyticsReporterProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static b_2 create(
      a_2 preferenceManagerProvider,
      a_2 analyticsReporterProvider) {
    return new BooksOnShelfHeaderSection_MembersInjector(preferenceManagerProvider, analyticsReporterProvider);
  }

  public void injectMembers(Object instance) {
    // An instance of any other type throws ClassCastException here.
    injectMembers((BooksOnShelfHeaderSection) instance);
  }

  public void injectMembers(BooksOnShelfHeaderSection instance) {
    // Each provider is asked once per injection.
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
