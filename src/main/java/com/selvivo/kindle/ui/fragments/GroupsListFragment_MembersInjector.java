/*
 * Fills the UserTargetingFetcher and BundleSizeReporter dependencies of an existing
 * GroupsListFragment as a Dagger MembersInjector. The two providers are stored once. Each
 * injectMembers call reads one value from each and passes the fragment and that value to
 * SectionListFragment_MembersInjector, which does the assignment.
 */
package com.selvivo.kindle.ui.fragments;

import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;
import com.selvivo.kindle.utils.UserTargetingFetcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupsListFragment_MembersInjector implements MembersInjector<GroupsListFragment> {
  private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;

  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  public GroupsListFragment_MembersInjector(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    this.userTargetingFetcherProvider = userTargetingFetcherProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
  }

  /**
   * Equivalent to calling the constructor, but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<GroupsListFragment> create(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    return new GroupsListFragment_MembersInjector(userTargetingFetcherProvider, bundleSizeReporterProvider);
  }

  @Override
  public void injectMembers(GroupsListFragment instance) {
    // Calling injectMembers again on the same fragment calls get() again and passes fresh results
    // to both setters.
    SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
    SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
  }
}
