/*
 * Fills a SelfReviewDetailFragment's dependencies from two stored providers, calling each
 * provider's get() once per injectMembers call. It sets no fields itself: it hands each value to
 * SectionListFragment_MembersInjector's static setters.
 */
package com.selvivo.kindle.ui.sections.selfreview.detail;

import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;
import com.selvivo.kindle.utils.UserTargetingFetcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfReviewDetailFragment_MembersInjector implements MembersInjector<SelfReviewDetailFragment> {
  private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;

  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  public SelfReviewDetailFragment_MembersInjector(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    this.userTargetingFetcherProvider = userTargetingFetcherProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
  }

  /**
   * Static factory that returns the same result as calling the constructor with these providers.
   */
  public static MembersInjector<SelfReviewDetailFragment> create(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    return new SelfReviewDetailFragment_MembersInjector(userTargetingFetcherProvider, bundleSizeReporterProvider);
  }

  @Override
  public void injectMembers(SelfReviewDetailFragment instance) {
    // The fetcher is set before the reporter. Any values the providers return are passed on
    // unchecked.
    SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
    SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
  }
}
