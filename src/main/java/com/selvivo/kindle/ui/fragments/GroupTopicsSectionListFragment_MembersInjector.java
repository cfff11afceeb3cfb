/*
 * Dagger member injector for GroupTopicsSectionListFragment. It holds three providers, and
 * injectMembers draws one value from each and writes it into the fragment. The first two values go
 * to inherited fields through the SectionListFragment injector's static helpers, and the third
 * goes through this class's own static helper. The create factory only forwards the providers to
 * the constructor.
 */
package com.selvivo.kindle.ui.fragments;

import dagger.MembersInjector;

import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;

import com.selvivo.android.util.BundleSizeReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

import com.selvivo.kindle.utils.UserTargetingFetcher;

public final class GroupTopicsSectionListFragment_MembersInjector implements MembersInjector<GroupTopicsSectionListFragment> {
  private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;

  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  private final Provider<CurrentProfileProvider> currentProfileProvider;

  public GroupTopicsSectionListFragment_MembersInjector(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider,
      Provider<CurrentProfileProvider> currentProfileProvider) {
    this.userTargetingFetcherProvider = userTargetingFetcherProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
    this.currentProfileProvider = currentProfileProvider;
  }

  public static MembersInjector<GroupTopicsSectionListFragment> create(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider,
      Provider<CurrentProfileProvider> currentProfileProvider) {
    return new GroupTopicsSectionListFragment_MembersInjector(userTargetingFetcherProvider, bundleSizeReporterProvider, currentProfileProvider);
  }

  @Override
  public void injectMembers(GroupTopicsSectionListFragment instance) {
    // get() is called on every injectMembers call, so each injection takes whatever the provider
    // yields at that moment. The inherited fields are filled before the subclass field.
    SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
    SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
  }

  public static void injectCurrentProfileProvider(GroupTopicsSectionListFragment instance,
      CurrentProfileProvider currentProfileProvider) {
    // Plain field assignment, so currentProfileProvider must stay visible to this class within the
    // package.
    instance.currentProfileProvider = currentProfileProvider;
  }
}
