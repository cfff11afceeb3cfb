/*
 * Supplies a BookshelfSectionListFragment with its two dependencies for Dagger. The constructor,
 * or the static create, stores one provider per dependency. injectMembers asks each provider for a
 * value only when it runs. It passes the values to the static setters of
 * SectionListFragment_MembersInjector, so this injector has no setters of its own.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;
import com.selvivo.kindle.utils.UserTargetingFetcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookshelfSectionListFragment_MembersInjector implements MembersInjector<BookshelfSectionListFragment> {
  private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;

  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  public BookshelfSectionListFragment_MembersInjector(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    this.userTargetingFetcherProvider = userTargetingFetcherProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
  }

  public static MembersInjector<BookshelfSectionListFragment> create(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    return new BookshelfSectionListFragment_MembersInjector(userTargetingFetcherProvider, bundleSizeReporterProvider);
  }

  @Override
  public void injectMembers(BookshelfSectionListFragment instance) {
    // Both values are fetched at injection time, not when the injector is built, so the order of
    // these two calls is the only order the fragment sees.
    SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
    SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
  }
}
