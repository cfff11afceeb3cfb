/*
 * Dagger members injector that fills the analytics reporter and profile provider fields of an
 * InviteFriendsEmptyStateSection. injectMembers calls get on each provider, casts the raw result
 * to the field's type and hands it to the matching static setter. The setters can also be called
 * on their own to set one field.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class InviteFriendsEmptyStateSection_MembersInjector implements MembersInjector<InviteFriendsEmptyStateSection> {
  /**
   * Raw Provider, so a wrong value type fails only at the cast in injectMembers, with a
   * ClassCastException.
   */
  private final Provider analyticsReporterProvider;

  private final Provider currentProfileProvider;

  public InviteFriendsEmptyStateSection_MembersInjector(
      Provider analyticsReporterProvider,
      Provider currentProfileProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    // Both arguments are raw Providers, so swapping them at the call site still compiles but
    // breaks the casts.
    this.currentProfileProvider = currentProfileProvider;
  }

  public static MembersInjector<InviteFriendsEmptyStateSection> create(
      Provider analyticsReporterProvider,
      Provider currentProfileProvider) {
    return new InviteFriendsEmptyStateSection_MembersInjector(analyticsReporterProvider, currentProfileProvider);
  }

  @Override
  public void injectMembers(InviteFriendsEmptyStateSection instance) {
    // The reporter is set before the profile provider, and both are fetched again on every call.
    injectAnalyticsReporter(instance, (AnalyticsReporter) analyticsReporterProvider.get());
    injectCurrentProfileProvider(instance, (CurrentProfileProvider) currentProfileProvider.get());
  }

  public static void injectAnalyticsReporter(InviteFriendsEmptyStateSection instance,
      AnalyticsReporter analyticsReporter) {
    // Direct field write; the section's field must stay visible inside the package.
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectCurrentProfileProvider(InviteFriendsEmptyStateSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }
}
