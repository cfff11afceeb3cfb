/*
 * Dagger members injector for ChallengeStartSection. The two providers it holds are read on every
 * injectMembers call, and the resulting profile provider and analytics reporter are written into
 * the section's fields by the static inject methods.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class ChallengeStartSection_MembersInjector implements MembersInjector<ChallengeStartSection> {
  private final Provider<CurrentProfileProvider> profileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public ChallengeStartSection_MembersInjector(
      Provider<CurrentProfileProvider> profileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.profileProvider = profileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<ChallengeStartSection> create(
      Provider<CurrentProfileProvider> profileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new ChallengeStartSection_MembersInjector(profileProvider, analyticsReporterProvider);
  }

  @Override
  public void injectMembers(ChallengeStartSection instance) {
    // Order is profile provider, then reporter; because get() runs each time, injecting twice can
    // hand the section new instances.
    com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeStartSection_MembersInjector.injectProfileProvider(instance, profileProvider.get());
    com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeStartSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  /**
   * Plain field assignment, static so it can be called without creating an injector; the value is
   * stored as given.
   */
  public static void injectAnalyticsReporter(ChallengeStartSection instance, AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  /**
   * Sets the section's profileProvider field, which must be accessible from this package.
   */
  public static void injectProfileProvider(ChallengeStartSection instance, CurrentProfileProvider profileProvider) {
    instance.profileProvider = profileProvider;
  }
}
