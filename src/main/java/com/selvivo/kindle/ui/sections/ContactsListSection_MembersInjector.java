package com.selvivo.kindle.ui.sections;

import b4.b_2;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.android.util.BundleSizeReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import j4.a_2;

/**
 * Fills the three package-private dependency fields of ContactsListSection. Each field is fetched
 * with get() on every injectMembers call.
 */
public final class ContactsListSection_MembersInjector implements b_2 {
  private final a_2 analyticsReporterProvider;

  private final a_2 currentProfileProvider;

  private final a_2 bundleSizeReporterProvider;

  public ContactsListSection_MembersInjector(a_2 analyticsReporterProvider, a_2 currentProfileProvider, a_2 bundleSizeReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
  }

  public static b_2 create(a_2 analyticsReporterProvider, a_2 currentProfileProvider, a_2 bundleSizeReporterProvider) {
    return new ContactsListSection_MembersInjector(analyticsReporterProvider, currentProfileProvider, bundleSizeReporterProvider);
  }

  /**
   * A non-ContactsListSection argument fails the cast with a ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((ContactsListSection) instance);
  }

  /**
   * Fields are set in a fixed order: reporter, profile provider, bundle reporter.
   */
  public void injectMembers(ContactsListSection instance) {
    injectAnalyticsReporter(instance, (AnalyticsReporter) analyticsReporterProvider.get());
    injectCurrentProfileProvider(instance, (CurrentProfileProvider) currentProfileProvider.get());
    injectBundleSizeReporter(instance, (BundleSizeReporter) bundleSizeReporterProvider.get());
  }

  public static void injectAnalyticsReporter(ContactsListSection instance, AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectCurrentProfileProvider(ContactsListSection instance, CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectBundleSizeReporter(ContactsListSection instance, BundleSizeReporter bundleSizeReporter) {
    instance.bundleSizeReporter = bundleSizeReporter;
  }
}
