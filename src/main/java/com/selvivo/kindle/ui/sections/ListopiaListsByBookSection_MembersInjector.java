/*
 * Dagger members injector that fills the Apollo client and analytics reporter fields of a
 * ListopiaListsByBookSection. injectMembers calls get on each provider, casts the value and hands
 * it to a static setter that assigns the field.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.apollo.MobileApolloClient;

import javax.inject.Provider;

public final class ListopiaListsByBookSection_MembersInjector implements MembersInjector<ListopiaListsByBookSection> {
  private final Provider mobileApolloClientProvider;

  private final Provider analyticsReporterProvider;

  /**
   * The Apollo client comes first here, the reverse of the entry-point injector; swapped raw
   * providers compile but fail at the casts.
   */
  public ListopiaListsByBookSection_MembersInjector(
      Provider mobileApolloClientProvider,
      Provider analyticsReporterProvider) {
    this.mobileApolloClientProvider = mobileApolloClientProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<ListopiaListsByBookSection> create(
      Provider mobileApolloClientProvider,
      Provider analyticsReporterProvider) {
    return new ListopiaListsByBookSection_MembersInjector(mobileApolloClientProvider, analyticsReporterProvider);
  }

  @Override
  public void injectMembers(ListopiaListsByBookSection instance) {
    // Each call fetches fresh values and sets the Apollo client before the reporter.
    injectMobileApolloClient(instance, (MobileApolloClient) mobileApolloClientProvider.get());
    injectAnalyticsReporter(instance, (AnalyticsReporter) analyticsReporterProvider.get());
  }

  public static void injectMobileApolloClient(ListopiaListsByBookSection instance,
      MobileApolloClient mobileApolloClient) {
    instance.mobileApolloClient = mobileApolloClient;
  }

  public static void injectAnalyticsReporter(ListopiaListsByBookSection instance,
      AnalyticsReporter analyticsReporter) {
    // Direct write to a package-visible field.
    instance.analyticsReporter = analyticsReporter;
  }
}
