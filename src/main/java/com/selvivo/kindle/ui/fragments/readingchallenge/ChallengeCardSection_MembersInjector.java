/*
 * Dagger members injector for ChallengeCardSection. It keeps providers for a
 * CurrentProfileProvider and an AnalyticsReporter, and injectMembers fetches one of each per call
 * and stores them on the section through the two static setters. Each setter assigns a field
 * directly, so those fields must be visible from this package.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class ChallengeCardSection_MembersInjector implements MembersInjector<ChallengeCardSection> {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public ChallengeCardSection_MembersInjector(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<ChallengeCardSection> create(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new ChallengeCardSection_MembersInjector(currentProfileProvider, analyticsReporterProvider);
  }

  @Override
  public void injectMembers(ChallengeCardSection instance) {
    // currentProfileProvider is set first, then analyticsReporter; providers are queried anew on
    // each call.
    com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeCardSection_MembersInjector.injectCurrentProfileProvider(instance, currentProfileProvider.get());
    com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeCardSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  /**
   * Direct field assignment without checks; a null argument leaves the field null.
   */
  public static void injectAnalyticsReporter(ChallengeCardSection instance, AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  /**
   * Targets the section's currentProfileProvider field, named differently from the profileProvider
   * field on the sibling sections.
   */
  public static void injectCurrentProfileProvider(ChallengeCardSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }
}
