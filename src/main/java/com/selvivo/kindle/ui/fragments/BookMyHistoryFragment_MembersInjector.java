/*
 * Fills three fields of an existing BookMyHistoryFragment from Dagger providers. The user
 * targeting fetcher and the bundle size reporter are written through
 * SectionListFragment_MembersInjector's setters, which accept this fragment. Only
 * currentProfileProvider has its own setter here. injectMembers queries each provider on every
 * call and applies the values in that order.
 */
package com.selvivo.kindle.ui.fragments;

import com.selvivo.kindle.utils.UserTargetingFetcher;

import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.kindle.application.CurrentProfileProvider;

import com.selvivo.android.util.BundleSizeReporter;

public final class BookMyHistoryFragment_MembersInjector implements MembersInjector<BookMyHistoryFragment> {
  private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;

  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  private final Provider<CurrentProfileProvider> currentProfileProvider;

  @Override
  public void injectMembers(BookMyHistoryFragment instance) {
    // The fields handled by the section-list injector are set before the one this class sets
    // itself.
    SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance,
        userTargetingFetcherProvider.get());
    SectionListFragment_MembersInjector.injectBundleSizeReporter(instance,
        bundleSizeReporterProvider.get());
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
  }

  public BookMyHistoryFragment_MembersInjector(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider,
      Provider<CurrentProfileProvider> currentProfileProvider) {
    this.userTargetingFetcherProvider = userTargetingFetcherProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
    this.currentProfileProvider = currentProfileProvider;
  }

  public static MembersInjector<BookMyHistoryFragment> create(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider,
      Provider<CurrentProfileProvider> currentProfileProvider) {
    return new BookMyHistoryFragment_MembersInjector(userTargetingFetcherProvider,
        bundleSizeReporterProvider, currentProfileProvider);
  }

  /**
   * Sets only currentProfileProvider; the other two fields need the
   * SectionListFragment_MembersInjector setters.
   */
  public static void injectCurrentProfileProvider(BookMyHistoryFragment instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }
}
