/*
 * Sets the three injectable fields of a BookListSection from Dagger providers: the current profile
 * provider, the analytics reporter and the user targeting fetcher. The constructor or create keeps
 * the providers. injectMembers pulls one value from each with get and passes it to the matching
 * static setter. Those setters can also be called on their own to set a single field.
 */
package com.selvivo.kindle.ui.fragments.booklist;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.kindle.utils.UserTargetingFetcher;

public final class BookListSection_MembersInjector implements MembersInjector<BookListSection> {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;

  public BookListSection_MembersInjector(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<UserTargetingFetcher> userTargetingFetcherProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.userTargetingFetcherProvider = userTargetingFetcherProvider;
  }

  public static MembersInjector<BookListSection> create(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<UserTargetingFetcher> userTargetingFetcherProvider) {
    return new BookListSection_MembersInjector(currentProfileProvider, analyticsReporterProvider, userTargetingFetcherProvider);
  }

  @Override
  public void injectMembers(BookListSection instance) {
    // Fields are filled in a fixed order: profile provider, analytics reporter, then targeting
    // fetcher. A provider that throws leaves the later fields unset.
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
  }

  public static void injectCurrentProfileProvider(BookListSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectAnalyticsReporter(BookListSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  /**
   * Writes the field directly with no null check, so a null argument is stored as null.
   */
  public static void injectUserTargetingFetcher(BookListSection instance,
      UserTargetingFetcher userTargetingFetcher) {
    instance.userTargetingFetcher = userTargetingFetcher;
  }
}
