/*
 * Sets a FeedWelcomeSection's preference manager, current profile provider and analytics reporter
 * from three providers. injectMembers reads each provider once per call and hands the value to a
 * static setter. The setters write the fields directly and can also be called one at a time.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.android.util.PreferenceManager;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

/**
 * Stores only providers; no value is fetched until injectMembers is called.
 */
public final class FeedWelcomeSection_MembersInjector implements MembersInjector<FeedWelcomeSection> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public FeedWelcomeSection_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor.
   */
  public static MembersInjector<FeedWelcomeSection> create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new FeedWelcomeSection_MembersInjector(preferenceManagerProvider, currentProfileProvider, analyticsReporterProvider);
  }

  @Override
  public void injectMembers(FeedWelcomeSection instance) {
    // The three assignments are independent, so their order has no effect on the result.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  /**
   * Static setters like this one let a caller set a single field without building the injector.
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
