/*
 * Dagger members injector for AuthorBooksVerticalSection. It holds one provider for each of three
 * fields: current profile provider, analytics reporter and user targeting fetcher. injectMembers
 * takes a fresh value from each provider and assigns them through the static helpers, in the order
 * shown. The helpers can also be called on their own to set a single field on a ready instance.
 * All three must be set before the section's onCreate builds its bookshelf adapter, which the
 * section ensures by calling inject first.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

import com.selvivo.kindle.utils.UserTargetingFetcher;

public final class AuthorBooksVerticalSection_MembersInjector implements MembersInjector<AuthorBooksVerticalSection> {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;

  public AuthorBooksVerticalSection_MembersInjector(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<UserTargetingFetcher> userTargetingFetcherProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.userTargetingFetcherProvider = userTargetingFetcherProvider;
  }

  public static MembersInjector<AuthorBooksVerticalSection> create(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<UserTargetingFetcher> userTargetingFetcherProvider) {
    return new AuthorBooksVerticalSection_MembersInjector(currentProfileProvider, analyticsReporterProvider, userTargetingFetcherProvider);
  }

  @Override
  public void injectMembers(AuthorBooksVerticalSection instance) {
    // Each get() call is made once per injection, so every injected section receives whatever
    // instance its provider returns at that moment.
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
  }

  public static void injectCurrentProfileProvider(AuthorBooksVerticalSection instance,
      CurrentProfileProvider currentProfileProvider) {
    // These helpers assign package-private fields directly, which works because this class shares
    // the section's package.
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectAnalyticsReporter(AuthorBooksVerticalSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectUserTargetingFetcher(AuthorBooksVerticalSection instance,
      UserTargetingFetcher userTargetingFetcher) {
    instance.userTargetingFetcher = userTargetingFetcher;
  }
}
