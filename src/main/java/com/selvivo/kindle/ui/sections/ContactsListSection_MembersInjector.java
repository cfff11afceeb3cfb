/*
 * Fills the three package-private dependency fields of ContactsListSection from three Providers,
 * following Dagger's MembersInjector interface. Each injectMembers call asks every Provider for a
 * value and assigns it through the static inject methods, which can also take ready values
 * directly.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.android.util.BundleSizeReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class ContactsListSection_MembersInjector implements MembersInjector {
  private final Provider analyticsReporterProvider;

  private final Provider currentProfileProvider;

  private final Provider bundleSizeReporterProvider;

  /**
   * The Providers are raw types, so their values are cast only when injected. Argument order is
   * analytics, profile, bundle size, which differs from the field order in ContactsListSection;
   * create takes the same order.
   */
  public ContactsListSection_MembersInjector(Provider analyticsReporterProvider, Provider currentProfileProvider, Provider bundleSizeReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
  }

  public static MembersInjector create(Provider analyticsReporterProvider, Provider currentProfileProvider, Provider bundleSizeReporterProvider) {
    return new ContactsListSection_MembersInjector(analyticsReporterProvider, currentProfileProvider, bundleSizeReporterProvider);
  }

  /**
   * Untyped entry point from MembersInjector. Anything other than a ContactsListSection throws
   * ClassCastException before a field is set.
   */
  public void injectMembers(Object instance) {
    injectMembers((ContactsListSection) instance);
  }

  /**
   * If a Provider or cast fails, fields assigned before it keep their new values.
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
