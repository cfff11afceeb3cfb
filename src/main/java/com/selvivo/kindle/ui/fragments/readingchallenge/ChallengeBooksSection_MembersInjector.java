/*
 * Dagger members injector for ChallengeBooksSection. It holds providers for the current-profile
 * provider and the analytics reporter, and injectMembers takes one value from each and writes it
 * into the section's package-visible fields through the static inject methods.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class ChallengeBooksSection_MembersInjector implements MembersInjector<ChallengeBooksSection> {
  private final Provider<CurrentProfileProvider> profileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public ChallengeBooksSection_MembersInjector(Provider<CurrentProfileProvider> profileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.profileProvider = profileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<ChallengeBooksSection> create(
      Provider<CurrentProfileProvider> profileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new ChallengeBooksSection_MembersInjector(profileProvider, analyticsReporterProvider);
  }

  @Override
  public void injectMembers(ChallengeBooksSection instance) {
    // The profile provider is assigned before the reporter; every call asks the providers again,
    // so repeated injection replaces both fields.
    com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeBooksSection_MembersInjector.injectProfileProvider(instance, profileProvider.get());
    com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeBooksSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  /**
   * Static, so a field can be set without an injector instance; it assigns the value as given,
   * with no null check.
   */
  public static void injectAnalyticsReporter(ChallengeBooksSection instance, AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  /**
   * Writes the section's profileProvider field, which createListAdapter and loadPage read.
   */
  public static void injectProfileProvider(ChallengeBooksSection instance, CurrentProfileProvider profileProvider) {
    instance.profileProvider = profileProvider;
  }
}
