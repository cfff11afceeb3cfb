/*
 * Supplies a ReviewAutoPaginatingSection with its current-profile provider, analytics reporter and
 * Apollo client. The instance keeps three providers. On each call, injectMembers asks every
 * provider for a value and passes it to the matching static inject method, which writes it
 * straight into the section's field. Those fields must therefore be reachable from this package.
 * The static methods can also be called on their own when a value is already at hand.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.apollo.SiriusApolloClient;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class ReviewAutoPaginatingSection_MembersInjector implements MembersInjector<ReviewAutoPaginatingSection> {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<SiriusApolloClient> siriusApolloClientProvider;

  public ReviewAutoPaginatingSection_MembersInjector(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<SiriusApolloClient> siriusApolloClientProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.siriusApolloClientProvider = siriusApolloClientProvider;
  }

  /**
   * Gives the same result as the constructor, but the return type is the MembersInjector
   * interface, so callers don't depend on this concrete class.
   */
  public static MembersInjector<ReviewAutoPaginatingSection> create(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<SiriusApolloClient> siriusApolloClientProvider) {
    return new ReviewAutoPaginatingSection_MembersInjector(currentProfileProvider, analyticsReporterProvider, siriusApolloClientProvider);
  }

  /**
   * The order is profile provider, then analytics reporter, then Apollo client. Each get() runs
   * once per injection, so whether two sections share a reporter or client depends on what each
   * provider returns per call.
   */
  @Override
  public void injectMembers(ReviewAutoPaginatingSection instance) {
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectSiriusApolloClient(instance, siriusApolloClientProvider.get());
  }

  public static void injectAnalyticsReporter(ReviewAutoPaginatingSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectCurrentProfileProvider(ReviewAutoPaginatingSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectSiriusApolloClient(ReviewAutoPaginatingSection instance,
      SiriusApolloClient siriusApolloClient) {
    instance.siriusApolloClient = siriusApolloClient;
  }
}
