/*
 * Fills five dependency fields of a BookInfoSection from providers kept since construction:
 * current profile provider, Apollo client, analytics reporter, weblab manager and app config. Each
 * injectMembers call reads every provider once and passes the result to a static setter that
 * writes the package-private field directly. Those setters can also be used alone from this
 * package.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.kindle.application.AppConfig;
import com.selvivo.kindle.application.CurrentProfileProvider;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.selvivo.kindle.apollo.SiriusApolloClient;
import com.selvivo.kindle.weblab.WeblabManager;

import com.selvivo.kindle.analytics.AnalyticsReporter;

public final class BookInfoSection_MembersInjector implements MembersInjector<BookInfoSection>  {
  /**
   * Provider behind the currentProfileProvider field, read on each injectMembers call.
   */
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<SiriusApolloClient> siriusApolloClientProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<WeblabManager> weblabManagerProvider;

  /**
   * Provider for appConfig, read last in injectMembers.
   */
  private final Provider<AppConfig> appConfigProvider;

  /**
   * Takes the five providers in the same order as the constructor: profile, Apollo, analytics,
   * weblab, app config.
   */
  public static MembersInjector<BookInfoSection> create(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<SiriusApolloClient> siriusApolloClientProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<WeblabManager> weblabManagerProvider, Provider<AppConfig> appConfigProvider) {
    return new BookInfoSection_MembersInjector(currentProfileProvider, siriusApolloClientProvider, analyticsReporterProvider, weblabManagerProvider, appConfigProvider);
  }

  @Override
  public void injectMembers(BookInfoSection instance) {
    // Assignment order follows the provider order; each setter writes only its own field.
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectSiriusApolloClient(instance, siriusApolloClientProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectWeblabManager(instance, weblabManagerProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  public static void injectCurrentProfileProvider(BookInfoSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectSiriusApolloClient(BookInfoSection instance,
      SiriusApolloClient siriusApolloClient) {
    instance.siriusApolloClient = siriusApolloClient;
  }

  public static void injectAnalyticsReporter(BookInfoSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectWeblabManager(BookInfoSection instance, WeblabManager weblabManager) {
    instance.weblabManager = weblabManager;
  }

  public static void injectAppConfig(BookInfoSection instance, AppConfig appConfig) {
    // Overwrites any earlier value; the value is stored as given without checks.
    instance.appConfig = appConfig;
  }

  /**
   * Stores the providers only; nothing is fetched until injectMembers.
   */
  public BookInfoSection_MembersInjector(Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<SiriusApolloClient> siriusApolloClientProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<WeblabManager> weblabManagerProvider, Provider<AppConfig> appConfigProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.siriusApolloClientProvider = siriusApolloClientProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.weblabManagerProvider = weblabManagerProvider;
    this.appConfigProvider = appConfigProvider;
  }
}
