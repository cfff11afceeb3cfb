/*
 * Fills the two injectable fields of a ListopiaListsByTagEntrypointSection after construction,
 * taking a MobileApolloClient and an AnalyticsReporter from Dagger providers. The create factory
 * stores both providers, and injectMembers asks each one for a value and passes it to a static
 * setter that writes the field directly.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.apollo.MobileApolloClient;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import javax.inject.Provider;

public final class ListopiaListsByTagEntrypointSection_MembersInjector implements MembersInjector<ListopiaListsByTagEntrypointSection> {
  private final Provider<MobileApolloClient> mobileApolloClientProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public ListopiaListsByTagEntrypointSection_MembersInjector(
      Provider<MobileApolloClient> mobileApolloClientProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.mobileApolloClientProvider = mobileApolloClientProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<ListopiaListsByTagEntrypointSection> create(
      Provider<MobileApolloClient> mobileApolloClientProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new ListopiaListsByTagEntrypointSection_MembersInjector(mobileApolloClientProvider, analyticsReporterProvider);
  }

  /**
   * Static, so a single field can be set on an instance without building an injector or supplying
   * providers.
   */
  public static void injectMobileApolloClient(ListopiaListsByTagEntrypointSection instance,
      MobileApolloClient mobileApolloClient) {
    instance.mobileApolloClient = mobileApolloClient;
  }

  public static void injectAnalyticsReporter(ListopiaListsByTagEntrypointSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  @Override
  public void injectMembers(ListopiaListsByTagEntrypointSection instance) {
    // The providers are queried again on every call, so whether sections share one client or
    // reporter depends on how those bindings are scoped.
    injectMobileApolloClient(instance, mobileApolloClientProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }
}
