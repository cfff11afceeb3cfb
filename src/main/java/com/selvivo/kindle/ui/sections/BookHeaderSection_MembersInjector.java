/*
 * Fills four dependency fields of a BookHeaderSection from providers stored at construction:
 * analytics reporter, current profile provider, weblab manager and Apollo client. injectMembers
 * reads each provider once per call and passes the value to a static setter that writes the
 * package-private field directly, so the setters can also be called alone from this package.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.kindle.application.CurrentProfileProvider;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.selvivo.kindle.apollo.SiriusApolloClient;
import com.selvivo.kindle.weblab.WeblabManager;

import com.selvivo.kindle.analytics.AnalyticsReporter;

public final class BookHeaderSection_MembersInjector implements MembersInjector<BookHeaderSection>  {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  /**
   * Provider for the currentProfileProvider field; its get is called in injectMembers.
   */
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<WeblabManager> weblabManagerProvider;

  private final Provider<SiriusApolloClient> siriusApolloClientProvider;

  /**
   * Parameters must follow the constructor's order: analytics, profile, weblab, Apollo.
   */
  public static MembersInjector<BookHeaderSection> create(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<WeblabManager> weblabManagerProvider,
      Provider<SiriusApolloClient> siriusApolloClientProvider) {
    return new BookHeaderSection_MembersInjector(analyticsReporterProvider, currentProfileProvider, weblabManagerProvider, siriusApolloClientProvider);
  }

  @Override
  public void injectMembers(BookHeaderSection instance) {
    // Fields are set in this fixed order; none of the assignments reads another field.
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectWeblabManager(instance, weblabManagerProvider.get());
    injectSiriusApolloClient(instance, siriusApolloClientProvider.get());
  }

  public static void injectAnalyticsReporter(BookHeaderSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectCurrentProfileProvider(BookHeaderSection instance,
      CurrentProfileProvider currentProfileProvider) {
    // Stores the value as given, replacing any earlier one, with no null check.
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectWeblabManager(BookHeaderSection instance,
      WeblabManager weblabManager) {
    instance.weblabManager = weblabManager;
  }

  public static void injectSiriusApolloClient(BookHeaderSection instance,
      SiriusApolloClient siriusApolloClient) {
    instance.siriusApolloClient = siriusApolloClient;
  }

  /**
   * Keeps the providers only; no dependency is obtained until injectMembers runs.
   */
  public BookHeaderSection_MembersInjector(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<WeblabManager> weblabManagerProvider,
      Provider<SiriusApolloClient> siriusApolloClientProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.weblabManagerProvider = weblabManagerProvider;
    this.siriusApolloClientProvider = siriusApolloClientProvider;
  }
}
