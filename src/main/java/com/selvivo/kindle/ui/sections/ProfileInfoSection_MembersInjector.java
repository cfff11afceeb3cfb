/*
 * Copies four dependencies into a ProfileInfoSection. It keeps one Provider per dependency and,
 * when injectMembers runs, calls get() on each provider and stores the value in the matching
 * package-access field. Each static inject method assigns one field and can be called on its own;
 * create only wraps the constructor.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.apollo.SiriusApolloClient;

import com.selvivo.kindle.application.AppConfig;
import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class ProfileInfoSection_MembersInjector implements MembersInjector<ProfileInfoSection> {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SiriusApolloClient> siriusApolloClientProvider;

  /**
   * The providers are stored rather than their values, so each injectMembers call asks them again;
   * whether that yields a new or a shared instance depends on the provider.
   */
  public ProfileInfoSection_MembersInjector(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<AppConfig> appConfigProvider, Provider<SiriusApolloClient> siriusApolloClientProvider
  ) {
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.appConfigProvider = appConfigProvider;
    this.siriusApolloClientProvider = siriusApolloClientProvider;
  }

  public static MembersInjector<ProfileInfoSection> create(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<AppConfig> appConfigProvider, Provider<SiriusApolloClient> siriusApolloClientProvider
  ) {
    return new ProfileInfoSection_MembersInjector(currentProfileProvider, analyticsReporterProvider, appConfigProvider, siriusApolloClientProvider);
  }

  @Override
  public void injectMembers(ProfileInfoSection instance) {
    // Each value is fetched just before it is assigned, in field order, so a provider that throws
    // leaves the later fields unset.
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectSiriusApolloClient(instance, siriusApolloClientProvider.get());
  }

  /**
   * Direct assignment works because the target fields have default access and this class is in the
   * same package.
   */
  public static void injectCurrentProfileProvider(ProfileInfoSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectAnalyticsReporter(ProfileInfoSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectAppConfig(ProfileInfoSection instance,
      AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectSiriusApolloClient(ProfileInfoSection instance,
      SiriusApolloClient siriusApolloClient) {
    instance.siriusApolloClient = siriusApolloClient;
  }
}
