/*
 * Fills the four package-private dependency fields of a BaseFeedSection from javax.inject
 * providers. create or the constructor stores one provider per field, and injectMembers asks each
 * provider once and hands the value to the matching static setter. The setters assign the fields
 * directly, so they work only from this package, and they can also be called on their own with a
 * ready value.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.kindle.application.CurrentProfileProvider;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.selvivo.kindle.apollo.SiriusApolloClient;
import com.selvivo.android.util.PreferenceManager;

import com.selvivo.kindle.analytics.AnalyticsReporter;

public final class BaseFeedSection_MembersInjector implements MembersInjector<BaseFeedSection>  {
  /**
   * Provider for the field of the same name; its get is called in injectMembers.
   */
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SiriusApolloClient> siriusApolloClientProvider;

  /**
   * Static factory equivalent to the constructor; the argument order must match it.
   */
  public static MembersInjector<BaseFeedSection> create(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SiriusApolloClient> siriusApolloClientProvider) {
    return new BaseFeedSection_MembersInjector(currentProfileProvider, analyticsReporterProvider, preferenceManagerProvider, siriusApolloClientProvider);
  }

  @Override
  public void injectMembers(BaseFeedSection instance) {
    // Order is currentProfileProvider, analyticsReporter, preferenceManager, siriusApolloClient;
    // each assignment is independent of the others.
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectSiriusApolloClient(instance, siriusApolloClientProvider.get());
  }

  /**
   * Overwrites any earlier value without checks; null is stored as given.
   */
  public static void injectCurrentProfileProvider(BaseFeedSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectAnalyticsReporter(BaseFeedSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectPreferenceManager(BaseFeedSection instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectSiriusApolloClient(BaseFeedSection instance,
      SiriusApolloClient siriusApolloClient) {
    instance.siriusApolloClient = siriusApolloClient;
  }

  /**
   * Only stores the providers; nothing is fetched until injectMembers.
   */
  public BaseFeedSection_MembersInjector(Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SiriusApolloClient> siriusApolloClientProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.siriusApolloClientProvider = siriusApolloClientProvider;
  }
}
