/*
 * Dagger members injector that fills the analytics reporter and Apollo client fields of a
 * ListopiaListsByBookEntryPointSection. injectMembers calls get on each provider, casts the value
 * and hands it to a static setter that writes the field directly.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.apollo.MobileApolloClient;

import javax.inject.Provider;

public final class ListopiaListsByBookEntryPointSection_MembersInjector implements MembersInjector<ListopiaListsByBookEntryPointSection> {
  /**
   * Raw Provider; its value is typed only by the cast in injectMembers.
   */
  private final Provider analyticsReporterProvider;

  private final Provider mobileApolloClientProvider;

  /**
   * Reporter first, then Apollo client; both parameters share one raw type, so swapped arguments
   * compile but fail at the casts.
   */
  public ListopiaListsByBookEntryPointSection_MembersInjector(
      Provider analyticsReporterProvider,
      Provider mobileApolloClientProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.mobileApolloClientProvider = mobileApolloClientProvider;
  }

  public static MembersInjector<ListopiaListsByBookEntryPointSection> create(
      Provider analyticsReporterProvider,
      Provider mobileApolloClientProvider) {
    return new ListopiaListsByBookEntryPointSection_MembersInjector(analyticsReporterProvider, mobileApolloClientProvider);
  }

  @Override
  public void injectMembers(ListopiaListsByBookEntryPointSection instance) {
    // Both values are fetched again on every call.
    injectAnalyticsReporter(instance, (AnalyticsReporter) analyticsReporterProvider.get());
    injectMobileApolloClient(instance, (MobileApolloClient) mobileApolloClientProvider.get());
  }

  public static void injectAnalyticsReporter(ListopiaListsByBookEntryPointSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectMobileApolloClient(ListopiaListsByBookEntryPointSection instance,
      MobileApolloClient mobileApolloClient) {
    // Assigns the field directly, which requires it to be non-private.
    instance.mobileApolloClient = mobileApolloClient;
  }
}
