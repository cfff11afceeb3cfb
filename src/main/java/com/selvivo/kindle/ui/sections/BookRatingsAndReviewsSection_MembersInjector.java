/*
 * Fills the current profile provider, analytics reporter and Apollo client fields of a
 * BookRatingsAndReviewsSection. Providers are stored at construction, and each injectMembers call
 * reads all three once. It passes the values to static setters that assign the package-private
 * fields directly, so the setters can also be called alone from this package.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.kindle.application.CurrentProfileProvider;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.selvivo.kindle.apollo.SiriusApolloClient;

import com.selvivo.kindle.analytics.AnalyticsReporter;

public final class BookRatingsAndReviewsSection_MembersInjector implements MembersInjector<BookRatingsAndReviewsSection>  {
  /**
   * Provider behind the currentProfileProvider field, read in injectMembers.
   */
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<SiriusApolloClient> siriusApolloClientProvider;

  /**
   * Argument order matches the constructor: profile, analytics, Apollo.
   */
  public static MembersInjector<BookRatingsAndReviewsSection> create(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<SiriusApolloClient> siriusApolloClientProvider) {
    return new BookRatingsAndReviewsSection_MembersInjector(currentProfileProvider, analyticsReporterProvider, siriusApolloClientProvider);
  }

  @Override
  public void injectMembers(BookRatingsAndReviewsSection instance) {
    // Fixed order; no setter reads another field, so the order carries no dependency.
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectSiriusApolloClient(instance, siriusApolloClientProvider.get());
  }

  public static void injectCurrentProfileProvider(BookRatingsAndReviewsSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectAnalyticsReporter(BookRatingsAndReviewsSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectSiriusApolloClient(BookRatingsAndReviewsSection instance,
      SiriusApolloClient siriusApolloClient) {
    // Stores the value as given, replacing any earlier one.
    instance.siriusApolloClient = siriusApolloClient;
  }

  /**
   * Only stores the providers; nothing is fetched until injectMembers.
   */
  public BookRatingsAndReviewsSection_MembersInjector(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<SiriusApolloClient> siriusApolloClientProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.siriusApolloClientProvider = siriusApolloClientProvider;
  }
}
