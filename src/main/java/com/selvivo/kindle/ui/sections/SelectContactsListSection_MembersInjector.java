/*
 * Gives a SelectContactsListSection its current-profile provider and analytics reporter. The two
 * providers are stored once. injectMembers resolves them on every call, in that order, and passes
 * each value to a static helper that writes the section's package-visible field. The helpers can
 * also be called directly with values already obtained.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class SelectContactsListSection_MembersInjector implements MembersInjector<SelectContactsListSection> {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public SelectContactsListSection_MembersInjector(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  /**
   * Builds an injector exactly as the constructor does, typed as the MembersInjector interface.
   */
  public static MembersInjector<SelectContactsListSection> create(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new SelectContactsListSection_MembersInjector(currentProfileProvider, analyticsReporterProvider);
  }

  /**
   * Each injection calls get() on both providers once, so the values a section receives depend on
   * what each provider returns per call.
   */
  @Override
  public void injectMembers(SelectContactsListSection instance) {
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectAnalyticsReporter(SelectContactsListSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectCurrentProfileProvider(SelectContactsListSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }
}
