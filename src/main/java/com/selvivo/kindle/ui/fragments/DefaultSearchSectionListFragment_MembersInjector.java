/*
 * Injects a DefaultSearchSectionListFragment using the same two steps for every instance passed
 * in. The providers stored by the constructor are read only in injectMembers. There, each
 * provider's get result goes to a static inject method of SectionListFragment_MembersInjector, the
 * user targeting fetcher before the bundle size reporter, so this class holds no per-fragment
 * state.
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
public final class DefaultSearchSectionListFragment_MembersInjector implements MembersInjector<DefaultSearchSectionListFragment> {
  private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;

  // Read on each injectMembers call. A null provider only fails once injection runs, because the
  // constructor does not check it.
  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  public DefaultSearchSectionListFragment_MembersInjector(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    this.userTargetingFetcherProvider = userTargetingFetcherProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
  }

  public static MembersInjector<DefaultSearchSectionListFragment> create(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    return new DefaultSearchSectionListFragment_MembersInjector(userTargetingFetcherProvider, bundleSizeReporterProvider);
  }

  @Override
  public void injectMembers(DefaultSearchSectionListFragment instance) {
    // If this get throws, the bundle size reporter below is never injected.
    SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
    SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
  }
}
