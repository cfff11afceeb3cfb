/*
 * Dagger members injector that fills the Apollo client and analytics reporter fields of a
 * ListopiaListsByTagSection. injectMembers calls get on each provider, casts the value and passes
 * it to a static setter that writes the field.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.apollo.MobileApolloClient;

import javax.inject.Provider;

public final class ListopiaListsByTagSection_MembersInjector implements MembersInjector<ListopiaListsByTagSection> {
  private final Provider mobileApolloClientProvider;

  private final Provider analyticsReporterProvider;

  /**
   * The order is Apollo client, then reporter; both are raw Providers, so swapped arguments
   * compile but throw at the casts.
   */
  public ListopiaListsByTagSection_MembersInjector(
      Provider mobileApolloClientProvider,
      Provider analyticsReporterProvider) {
    this.mobileApolloClientProvider = mobileApolloClientProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<ListopiaListsByTagSection> create(
      Provider mobileApolloClientProvider,
      Provider analyticsReporterProvider) {
    return new ListopiaListsByTagSection_MembersInjector(mobileApolloClientProvider, analyticsReporterProvider);
  }

  @Override
  public void injectMembers(ListopiaListsByTagSection instance) {
    // Both values are fetched again and assigned in constructor order on every call.
    injectMobileApolloClient(instance, (MobileApolloClient) mobileApolloClientProvider.get());
    injectAnalyticsReporter(instance, (AnalyticsReporter) analyticsReporterProvider.get());
  }

  public static void injectMobileApolloClient(ListopiaListsByTagSection instance,
      MobileApolloClient mobileApolloClient) {
    instance.mobileApolloClient = mobileApolloClient;
  }

  public static void injectAnalyticsReporter(ListopiaListsByTagSection instance,
      AnalyticsReporter analyticsReporter) {
    // Assigns the field directly; it must not be private.
    instance.analyticsReporter = analyticsReporter;
  }
}
