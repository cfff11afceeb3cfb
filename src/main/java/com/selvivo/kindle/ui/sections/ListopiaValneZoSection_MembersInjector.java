/*
 * The constructor and create take the three providers in the order Apollo client, analytics
 * reporter, profile provider. injectMembers uses the same order, casting each fetched value to its
 * field type and passing it to the matching static setter. The setters can also be called on their
 * own to replace a single field.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.apollo.MobileApolloClient;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

/**
 * Fills the Apollo client, analytics reporter and profile provider fields of a
 * ListopiaValneZoSection. Each value is fetched again from its source on every injectMembers
 * call.
 */
public final class ListopiaValneZoSection_MembersInjector implements MembersInjector<ListopiaValneZoSection> {
  /**
   * Raw Provider, so a wrongly typed value is caught only by the cast in injectMembers.
   */
  private final Provider mobileApolloClientProvider;

  private final Provider analyticsReporterProvider;

  private final Provider currentProfileProvider;

  /**
   * All three parameters share one raw type, so passing them in the wrong order compiles but
   * throws ClassCastException on the first injection.
   */
  public ListopiaValneZoSection_MembersInjector(
      Provider mobileApolloClientProvider,
      Provider analyticsReporterProvider,
      Provider currentProfileProvider) {
    this.mobileApolloClientProvider = mobileApolloClientProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.currentProfileProvider = currentProfileProvider;
  }

  public static MembersInjector<ListopiaValneZoSection> create(
      Provider mobileApolloClientProvider,
      Provider analyticsReporterProvider,
      Provider currentProfileProvider) {
    return new ListopiaValneZoSection_MembersInjector(mobileApolloClientProvider, analyticsReporterProvider, currentProfileProvider);
  }

  @Override
  public void injectMembers(ListopiaValneZoSection instance) {
    // If a cast fails part way, the fields set before it keep their new values.
    injectMobileApolloClient(instance, (MobileApolloClient) mobileApolloClientProvider.get());
    injectAnalyticsReporter(instance, (AnalyticsReporter) analyticsReporterProvider.get());
    injectCurrentProfileProvider(instance, (CurrentProfileProvider) currentProfileProvider.get());
  }

  public static void injectMobileApolloClient(ListopiaValneZoSection instance,
      MobileApolloClient mobileApolloClient) {
    instance.mobileApolloClient = mobileApolloClient;
  }

  public static void injectAnalyticsReporter(ListopiaValneZoSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectCurrentProfileProvider(ListopiaValneZoSection instance,
      CurrentProfileProvider currentProfileProvider) {
    // Plain field write from the same package.
    instance.currentProfileProvider = currentProfileProvider;
  }
}
