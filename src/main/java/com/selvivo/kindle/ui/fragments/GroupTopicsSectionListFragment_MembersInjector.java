package com.selvivo.kindle.ui.fragments;

import b4.b_2;

import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;

import com.selvivo.android.util.BundleSizeReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import j4.a_2;

import ads.UserTargetingFetcher;

/**
 * Fills the injected fields of GroupTopicsSectionListFragment. The two superclass fields go
 * through SectionListFragment_MembersInjector, and currentProfileProvider is set here. Every
 * injectMembers call invokes get() on each provider again.
 */
public final class GroupTopicsSectionListFragment_MembersInjector implements b_2<GroupTopicsSectionListFragment> {
  private final a_2<UserTargetingFetcher> userTargetingFetcherProvider;

  private final a_2<BundleSizeReporter> bundleSizeReporterProvider;

  private final a_2<CurrentProfileProvider> currentProfileProvider;

  public GroupTopicsSectionListFragment_MembersInjector(
      a_2<UserTargetingFetcher> userTargetingFetcherProvider,
      a_2<BundleSizeReporter> bundleSizeReporterProvider,
      a_2<CurrentProfileProvider> currentProfileProvider) {
    this.userTargetingFetcherProvider = userTargetingFetcherProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
    this.currentProfileProvider = currentProfileProvider;
  }

  public static b_2<GroupTopicsSectionListFragment> create(
      a_2<UserTargetingFetcher> userTargetingFetcherProvider,
      a_2<BundleSizeReporter> bundleSizeReporterProvider,
      a_2<CurrentProfileProvider> currentProfileProvider) {
    return new GroupTopicsSectionListFragment_MembersInjector(userTargetingFetcherProvider, bundleSizeReporterProvider, currentProfileProvider);
  }

  @Override
  public void injectMembers(GroupTopicsSectionListFragment instance) {
    // Superclass fields are injected before the subclass's own field.
    SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
    SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
  }

  public static void injectCurrentProfileProvider(GroupTopicsSectionListFragment instance,
      CurrentProfileProvider currentProfileProvider) {
    // This writes the field directly, so currentProfileProvider cannot be private.
    instance.currentProfileProvider = currentProfileProvider;
  }
}
