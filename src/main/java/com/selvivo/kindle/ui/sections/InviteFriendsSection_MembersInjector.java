/*
 * Dagger members injector that sets the analyticsReporter field of an InviteFriendsSection,
 * calling get on its provider once for each injectMembers call.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import javax.inject.Provider;

public final class InviteFriendsSection_MembersInjector implements MembersInjector<InviteFriendsSection> {
  /**
   * Raw Provider; its value is cast to AnalyticsReporter when injected.
   */
  private final Provider analyticsReporterProvider;

  public InviteFriendsSection_MembersInjector(
      Provider analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<InviteFriendsSection> create(
      Provider analyticsReporterProvider) {
    return new InviteFriendsSection_MembersInjector(analyticsReporterProvider);
  }

  @Override
  public void injectMembers(InviteFriendsSection instance) {
    injectAnalyticsReporter(instance, (AnalyticsReporter) analyticsReporterProvider.get());
  }

  public static void injectAnalyticsReporter(InviteFriendsSection instance,
      AnalyticsReporter analyticsReporter) {
    // Assigns the field directly, so it must not be private.
    instance.analyticsReporter = analyticsReporter;
  }
}
