/*
 * Supplies a FriendsTabBaseFragment instance with a UserTargetingFetcher and a BundleSizeReporter
 * through Dagger's MembersInjector contract. Both providers arrive through the constructor or
 * create and then stay fixed. injectMembers reads one value from each and forwards it, together
 * with the instance, to the static helpers in SectionListFragment_MembersInjector.
 */
package com.selvivo.kindle.ui.fragments;

import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;
import com.selvivo.kindle.utils.UserTargetingFetcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsTabBaseFragment_MembersInjector implements MembersInjector<FriendsTabBaseFragment> {
  private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;

  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  /**
   * Only stores the providers; nothing is requested from them until injection.
   */
  public FriendsTabBaseFragment_MembersInjector(Provider<UserTargetingFetcher> userTargetingFetcherProvider, Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    this.userTargetingFetcherProvider = userTargetingFetcherProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
  }

  public static MembersInjector<FriendsTabBaseFragment> create(Provider<UserTargetingFetcher> userTargetingFetcherProvider, Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    return new FriendsTabBaseFragment_MembersInjector(userTargetingFetcherProvider, bundleSizeReporterProvider);
  }

  @Override
  public void injectMembers(FriendsTabBaseFragment instance) {
    // The order here is fixed: the targeting fetcher goes in first, then the size reporter.
    SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
    SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
  }
}
