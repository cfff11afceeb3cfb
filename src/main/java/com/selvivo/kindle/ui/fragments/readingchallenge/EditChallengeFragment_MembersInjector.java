/*
 * Fills the edit fragment's three injected fields from javax.inject providers. injectMembers takes
 * one value from each provider on every call, in the order profile provider, analytics reporter,
 * preference manager, and passes it to the matching static setter, which writes the
 * package-private field directly. The static setters can also be called on their own to set a
 * single field.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

import com.selvivo.android.util.PreferenceManager;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class EditChallengeFragment_MembersInjector implements MembersInjector<EditChallengeFragment> {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Stores the providers without calling them; values are only taken in injectMembers.
   */
  public EditChallengeFragment_MembersInjector(
      Provider<CurrentProfileProvider> currentProfileProviderProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.currentProfileProvider = currentProfileProviderProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor.
   */
  public static MembersInjector<EditChallengeFragment> create(
      Provider<CurrentProfileProvider> currentProfileProviderProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new EditChallengeFragment_MembersInjector(
        currentProfileProviderProvider, analyticsReporterProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(EditChallengeFragment instance) {
    // Each get may return a new or a shared value, as the provider decides.
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectCurrentProfileProvider(
      EditChallengeFragment instance, CurrentProfileProvider currentProfileProvider) {
    // Writes the field directly, which works because the field is package-private and this class
    // shares the package.
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectAnalyticsReporter(
      EditChallengeFragment instance, AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectPreferenceManager(
      EditChallengeFragment instance, PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
