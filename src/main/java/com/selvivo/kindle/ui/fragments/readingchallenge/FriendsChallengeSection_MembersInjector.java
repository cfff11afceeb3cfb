/*
 * Fills the section's two injected fields, the profile provider and the analytics reporter.
 * injectMembers takes one value from each provider on every call and writes it through a static
 * setter straight into the package-private field.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class FriendsChallengeSection_MembersInjector implements MembersInjector<FriendsChallengeSection> {
  private final Provider<CurrentProfileProvider> profileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public FriendsChallengeSection_MembersInjector(
      Provider<CurrentProfileProvider> profileProviderProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.profileProvider = profileProviderProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor.
   */
  public static MembersInjector<FriendsChallengeSection> create(
      Provider<CurrentProfileProvider> profileProviderProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new FriendsChallengeSection_MembersInjector(profileProviderProvider, analyticsReporterProvider);
  }

  @Override
  public void injectMembers(FriendsChallengeSection instance) {
    // Sets the profile provider first, then the analytics reporter.
    injectProfileProvider(instance, profileProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectProfileProvider(
      FriendsChallengeSection instance, CurrentProfileProvider profileProvider) {
    instance.profileProvider = profileProvider;
  }

  public static void injectAnalyticsReporter(
      FriendsChallengeSection instance, AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
