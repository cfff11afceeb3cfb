/*
 * Fills in the user-targeting fetcher and bundle-size reporter of a
 * MyBooksOverflowSectionListFragment. create wraps the two providers in an injector. Each
 * injectMembers call then asks both providers for a value and passes it to the static setters of
 * SectionListFragment_MembersInjector. Whether repeated injections share one object therefore
 * depends on how each provider is scoped.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;
import com.selvivo.kindle.utils.UserTargetingFetcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBooksOverflowSectionListFragment_MembersInjector implements MembersInjector<MyBooksOverflowSectionListFragment> {
  private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;

  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  public MyBooksOverflowSectionListFragment_MembersInjector(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    this.userTargetingFetcherProvider = userTargetingFetcherProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
  }

  public static MembersInjector<MyBooksOverflowSectionListFragment> create(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    return new MyBooksOverflowSectionListFragment_MembersInjector(userTargetingFetcherProvider, bundleSizeReporterProvider);
  }

  @Override
  public void injectMembers(MyBooksOverflowSectionListFragment instance) {
    // The fetcher is set before the reporter. Each get() happens inside this call, so a failing
    // provider stops injection partway through.
    SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
    SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
  }
}
