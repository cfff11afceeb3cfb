package com.selvivo.kindle.ui.sections;

import raltetra.RaltetraManager;

import b4.b_2;

import com.amazon.identity.auth.device.api.AuthenticationType;
import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import j4.a_2;

/**
 * Fills four package-private fields of FeaturedContentSection: the profile provider, analytics
 * reporter, raltetra manager and authentication type. Every value is fetched with get() on each
 * injectMembers call, so a new instance gets whatever the sources return at that time.
 */
public final class FeaturedContentSection_MembersInjector implements b_2 {
  private final a_2 currentProfileProvider;

  private final a_2 analyticsReporterProvider;

  private final a_2 raltetraManagerProvider;

  private final a_2 authenticationTypeProvider;

  public FeaturedContentSection_MembersInjector(a_2 currentProfileProvider, a_2 analyticsReporterProvider, a_2 raltetraManagerProvider, a_2 authenticationTypeProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.raltetraManagerProvider = raltetraManagerProvider;
    this.authenticationTypeProvider = authenticationTypeProvider;
  }

  public static b_2 create(a_2 currentProfileProvider, a_2 analyticsReporterProvider, a_2 raltetraManagerProvider, a_2 authenticationTypeProvider) {
    return new FeaturedContentSection_MembersInjector(currentProfileProvider, analyticsReporterProvider, raltetraManagerProvider, authenticationTypeProvider);
  }

  /**
   * An argument of any other type fails the cast with a ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((FeaturedContentSection) instance);
  }

  /**
   * Fields are assigned in a fixed order; all four are set before this method returns.
   */
  public void injectMembers(FeaturedContentSection instance) {
    injectCurrentProfileProvider(instance, (CurrentProfileProvider) currentProfileProvider.get());
    injectAnalyticsReporter(instance, (AnalyticsReporter) analyticsReporterProvider.get());
    injectRaltetraManager(instance, (RaltetraManager) raltetraManagerProvider.get());
    injectAuthenticationType(instance, (AuthenticationType) authenticationTypeProvider.get());
  }

  public static void injectCurrentProfileProvider(FeaturedContentSection instance, CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectAnalyticsReporter(FeaturedContentSection instance, AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectRaltetraManager(FeaturedContentSection instance, RaltetraManager raltetraManager) {
    instance.raltetraManager = raltetraManager;
  }

  public static void injectAuthenticationType(FeaturedContentSection instance, AuthenticationType authenticationType) {
    instance.authenticationType = authenticationType;
  }
}
