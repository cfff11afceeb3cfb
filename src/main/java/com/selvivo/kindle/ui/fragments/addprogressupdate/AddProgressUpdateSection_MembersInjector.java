/*
 * Fills the two injectable fields of an AddProgressUpdateSection from Dagger providers. The
 * constructor or create keeps the providers. injectMembers then calls get on each provider once
 * per call and hands the results to the static setters. Those setters write straight into the
 * section's fields, so the fields must be visible from this package.
 */
package com.selvivo.kindle.ui.fragments.addprogressupdate;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class AddProgressUpdateSection_MembersInjector implements MembersInjector<AddProgressUpdateSection> {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public AddProgressUpdateSection_MembersInjector(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<AddProgressUpdateSection> create(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new AddProgressUpdateSection_MembersInjector(currentProfileProvider, analyticsReporterProvider);
  }

  @Override
  public void injectMembers(AddProgressUpdateSection instance) {
    // The profile provider is assigned before the analytics reporter. Each injection asks the
    // providers for values again, so whether instances are shared depends on the providers' scope.
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectCurrentProfileProvider(AddProgressUpdateSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectAnalyticsReporter(AddProgressUpdateSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
