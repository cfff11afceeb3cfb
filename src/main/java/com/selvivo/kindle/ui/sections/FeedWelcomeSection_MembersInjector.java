package com.selvivo.kindle.ui.sections;

import com.selvivo.android.util.PreferenceManager;

import b4.b_2;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import j4.a_2;

/**
 * Assigns FeedWelcomeSection's preferenceManager, currentProfileProvider and analyticsReporter
 * fields. The values are fetched from the constructor's fields on every injectMembers call.
 */
public final class FeedWelcomeSection_MembersInjector implements b_2<FeedWelcomeSection> {
  private final a_2<PreferenceManager> preferenceManagerProvider;

  private final a_2<CurrentProfileProvider> currentProfileProvider;

  private final a_2<AnalyticsReporter> analyticsReporterProvider;

  public FeedWelcomeSection_MembersInjector(
      a_2<PreferenceManager> preferenceManagerProvider,
      a_2<CurrentProfileProvider> currentProfileProvider,
      a_2<AnalyticsReporter> analyticsReporterProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static b_2<FeedWelcomeSection> create(
      a_2<PreferenceManager> preferenceManagerProvider,
      a_2<CurrentProfileProvider> currentProfileProvider,
      a_2<AnalyticsReporter> analyticsReporterProvider) {
    return new FeedWelcomeSection_MembersInjector(preferenceManagerProvider, currentProfileProvider, analyticsReporterProvider);
  }

  @Override
  public void injectMembers(FeedWelcomeSection instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  /**
   * These static setters assign one field each without needing an injector instance. The target
   * fields must therefore remain visible within this package.
   */
  public static void injectAnalyticsReporter(FeedWelcomeSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectCurrentProfileProvider(FeedWelcomeSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectPreferenceManager(FeedWelcomeSection instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
