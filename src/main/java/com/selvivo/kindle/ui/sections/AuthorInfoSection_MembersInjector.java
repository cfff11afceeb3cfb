/*
 * Copies a CurrentProfileProvider and an AnalyticsReporter from Dagger providers into the
 * package-private fields of an AuthorInfoSection. injectMembers calls get() on each provider once
 * per injection and assigns the results through the static helpers.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class AuthorInfoSection_MembersInjector implements MembersInjector<AuthorInfoSection> {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public AuthorInfoSection_MembersInjector(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<AuthorInfoSection> create(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new AuthorInfoSection_MembersInjector(currentProfileProvider, analyticsReporterProvider);
  }

  @Override
  public void injectMembers(AuthorInfoSection instance) {
    // Both fields are filled on every call, so the section's later uses of them depend on this
    // injection running in onCreate.
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectCurrentProfileProvider(AuthorInfoSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectAnalyticsReporter(AuthorInfoSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
