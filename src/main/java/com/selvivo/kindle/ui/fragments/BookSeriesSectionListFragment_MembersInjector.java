/*
 * Fills in a BookSeriesSectionListFragment's injected members from two providers held by this
 * injector. The constructor or create stores the providers, and injectMembers later calls get on
 * each and passes the results to the static inject methods of SectionListFragment_MembersInjector,
 * the user targeting fetcher first and the bundle size reporter second.
 */
package com.selvivo.kindle.ui.fragments;

import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;
import com.selvivo.kindle.utils.UserTargetingFetcher;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BookSeriesSectionListFragment_MembersInjector implements MembersInjector<BookSeriesSectionListFragment> {
  // A provider is kept instead of a value, so each injectMembers call asks it again; whether that
  // gives a new object depends on the provider.
  private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;

  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  public BookSeriesSectionListFragment_MembersInjector(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    this.userTargetingFetcherProvider = userTargetingFetcherProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
  }

  public static MembersInjector<BookSeriesSectionListFragment> create(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    return new BookSeriesSectionListFragment_MembersInjector(userTargetingFetcherProvider, bundleSizeReporterProvider);
  }

  @Override
  public void injectMembers(BookSeriesSectionListFragment instance) {
    // The value is fetched at injection time, not when the injector is built, so a provider that
    // cannot yet supply one fails here.
    SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
    SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
  }
}
