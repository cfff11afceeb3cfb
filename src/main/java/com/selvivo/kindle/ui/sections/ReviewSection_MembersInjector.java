/*
 * Fills the current-profile provider, analytics reporter and Apollo client fields of a
 * ReviewSection. The three providers are stored at construction. injectMembers resolves each one
 * with get() and hands the value to a static inject method, which assigns the section's field
 * directly. Those fields cannot be private. The static inject methods also work alone for callers
 * that already hold a value.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.apollo.SiriusApolloClient;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class ReviewSection_MembersInjector implements MembersInjector<ReviewSection> {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<SiriusApolloClient> siriusApolloClientProvider;

  public ReviewSection_MembersInjector(Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<SiriusApolloClient> siriusApolloClientProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.siriusApolloClientProvider = siriusApolloClientProvider;
  }

  /**
   * Static factory that matches the constructor and returns the instance typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<ReviewSection> create(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<SiriusApolloClient> siriusApolloClientProvider) {
    return new ReviewSection_MembersInjector(currentProfileProvider, analyticsReporterProvider, siriusApolloClientProvider);
  }

  /**
   * Resolves all three providers on every call, so injecting two sections asks each provider
   * twice. The last field set is the Apollo client.
   */
  @Override
  public void injectMembers(ReviewSection instance) {
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectSiriusApolloClient(instance, siriusApolloClientProvider.get());
  }

  public static void injectAnalyticsReporter(ReviewSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectCurrentProfileProvider(ReviewSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectSiriusApolloClient(ReviewSection instance,
      SiriusApolloClient siriusApolloClient) {
    instance.siriusApolloClient = siriusApolloClient;
  }
}
