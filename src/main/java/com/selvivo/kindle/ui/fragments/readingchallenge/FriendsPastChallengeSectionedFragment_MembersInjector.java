/*
 * Dagger members injector for FriendsPastChallengeSectionedFragment. It stores three providers and
 * resolves them only in injectMembers, taking one value from each per call. It fills the
 * fragment's user targeting fetcher and bundle size reporter through SectionListFragment's static
 * injector methods, and then sets profileProvider.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;

import com.selvivo.kindle.utils.UserTargetingFetcher;

import com.selvivo.android.util.BundleSizeReporter;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class FriendsPastChallengeSectionedFragment_MembersInjector implements MembersInjector<FriendsPastChallengeSectionedFragment> {
  /**
   * Providers are kept unresolved until injection, so construction does not create any dependency.
   */
  private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;

  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  private final Provider<CurrentProfileProvider> profileProvider;

  public FriendsPastChallengeSectionedFragment_MembersInjector(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider,
      Provider<CurrentProfileProvider> profileProvider) {
    this.userTargetingFetcherProvider = userTargetingFetcherProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
    this.profileProvider = profileProvider;
  }

  /**
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<FriendsPastChallengeSectionedFragment> create(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider,
      Provider<CurrentProfileProvider> profileProvider) {
    return new FriendsPastChallengeSectionedFragment_MembersInjector(userTargetingFetcherProvider, bundleSizeReporterProvider, profileProvider);
  }

  /**
   * Superclass fields are set before this class's own field, each with a fresh get call.
   */
  public void injectMembers(FriendsPastChallengeSectionedFragment instance) {
    SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
    SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
    injectProfileProvider(instance, profileProvider.get());
  }

  /**
   * Assigns the package-visible field directly; it can be used alone to set just the profile
   * provider.
   */
  public static void injectProfileProvider(FriendsPastChallengeSectionedFragment instance,
      CurrentProfileProvider profileProvider) {
    instance.profileProvider = profileProvider;
  }
}
