/*
 * Dagger members injector for FriendsChallengeSectionedFragment. It calls get on each stored
 * provider when injectMembers runs, so each injection takes whatever instance that provider hands
 * out at that moment. It sets the two superclass fields through SectionListFragment's injector,
 * then sets profileProvider directly.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;

import com.selvivo.kindle.utils.UserTargetingFetcher;

import com.selvivo.android.util.BundleSizeReporter;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class FriendsChallengeSectionedFragment_MembersInjector implements MembersInjector<FriendsChallengeSectionedFragment> {
  /**
   * Each provider is held rather than its value, so nothing is resolved until injectMembers runs.
   */
  private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;

  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  private final Provider<CurrentProfileProvider> profileProvider;

  public FriendsChallengeSectionedFragment_MembersInjector(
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
  public static MembersInjector<FriendsChallengeSectionedFragment> create(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider,
      Provider<CurrentProfileProvider> profileProvider) {
    return new FriendsChallengeSectionedFragment_MembersInjector(userTargetingFetcherProvider, bundleSizeReporterProvider, profileProvider);
  }

  /**
   * Superclass fields are set first, then this class's own field; each get call happens at this
   * point.
   */
  public void injectMembers(FriendsChallengeSectionedFragment instance) {
    SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
    SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
    injectProfileProvider(instance, profileProvider.get());
  }

  /**
   * Writes the package-visible field directly, so it needs no setter; it can also be called on its
   * own to set just this field.
   */
  public static void injectProfileProvider(FriendsChallengeSectionedFragment instance,
      CurrentProfileProvider profileProvider) {
    instance.profileProvider = profileProvider;
  }
}
