/*
 * Fills a SelectContactsFragment's dependencies by taking one UserTargetingFetcher and one
 * BundleSizeReporter from the stored providers and passing them to the static setters of
 * SectionListFragment_MembersInjector, which set the fields the fragment gets from its
 * section-list parent.
 */
package com.selvivo.kindle.ui.fragments;

import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;
import com.selvivo.kindle.utils.UserTargetingFetcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectContactsFragment_MembersInjector implements MembersInjector<SelectContactsFragment> {
  private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;

  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  public SelectContactsFragment_MembersInjector(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    this.userTargetingFetcherProvider = userTargetingFetcherProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
  }

  /**
   * Static factory equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<SelectContactsFragment> create(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    return new SelectContactsFragment_MembersInjector(userTargetingFetcherProvider, bundleSizeReporterProvider);
  }

  @Override
  public void injectMembers(SelectContactsFragment instance) {
    // get() runs on every injectMembers call, so each injected fragment receives whatever instance
    // the provider yields at that moment.
    SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
    SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
  }
}
