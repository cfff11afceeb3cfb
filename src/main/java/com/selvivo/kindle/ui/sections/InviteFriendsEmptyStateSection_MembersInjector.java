package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import j4.a_2;

/**
 * Fills the analyticsReporter and currentProfileProvider fields of an
 * InviteFriendsEmptyStateSection. Each value is fetched again from its source on every
 * injectMembers call.
 */
public final class InviteFriendsEmptyStateSection_MembersInjector implements MembersInjector<InviteFriendsEmptyStateSection> {
  private final a_2 analyticsReporterProvider;

  private final a_2 currentProfileProvider;

  public InviteFriendsEmptyStateSection_MembersInjector(
      a_2 analyticsReporterProvider,
      a_2 currentProfileProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.currentProfileProvider = currentProfileProvider;
  }

  public static MembersInjector<InviteFriendsEmptyStateSection> create(
      a_2 analyticsReporterProvider,
      a_2 currentProfileProvider) {
    return new InviteFriendsEmptyStateSection_MembersInjector(analyticsReporterProvider, currentProfileProvider);
  }

  @Override
  public void injectMembers(InviteFriendsEmptyStateSection instance) {
    // The reporter is injected before the profile provider. Each cast fails with a
    // ClassCastException if a source yields another type.
    injectAnalyticsReporter(instance, (AnalyticsReporter) analyticsReporterProvider.get());
    injectCurrentProfileProvider(instance, (CurrentProfileProvider) currentProfileProvider.get());
  }

  public static void injectAnalyticsReporter(InviteFriendsEmptyStateSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectCurrentProfileProvider(InviteFriendsEmptyStateSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }
}
