/*
 * Injects an Apollo client and an analytics reporter into a BookDetailsSection that already
 * exists. The Providers are held from construction, and each injectMembers call takes one value
 * from each and assigns it through the matching static setter.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.kindle.apollo.SiriusApolloClient;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookDetailsSection_MembersInjector implements MembersInjector<BookDetailsSection> {
  private final Provider<SiriusApolloClient> siriusApolloClientProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public BookDetailsSection_MembersInjector(
      Provider<SiriusApolloClient> siriusApolloClientProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.siriusApolloClientProvider = siriusApolloClientProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<BookDetailsSection> create(
      Provider<SiriusApolloClient> siriusApolloClientProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new BookDetailsSection_MembersInjector(siriusApolloClientProvider, analyticsReporterProvider);
  }

  @Override
  public void injectMembers(BookDetailsSection instance) {
    // The order follows the field declarations. The setters are independent, and each one writes a
    // single field without reading the other.
    injectSiriusApolloClient(instance, siriusApolloClientProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectSiriusApolloClient(BookDetailsSection instance,
      SiriusApolloClient siriusApolloClient) {
    // The setter does no checks, so a null from the caller or from the Provider is stored as is.
    instance.siriusApolloClient = siriusApolloClient;
  }

  public static void injectAnalyticsReporter(BookDetailsSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
