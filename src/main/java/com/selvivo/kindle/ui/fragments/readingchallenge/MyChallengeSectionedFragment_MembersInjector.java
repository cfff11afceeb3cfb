/*
 * Dagger members injector for MyChallengeSectionedFragment. It holds one Provider per injected
 * dependency, and injectMembers asks each for a value and assigns it: the user-targeting fetcher
 * and bundle-size reporter go through the SectionListFragment injector, then the analytics
 * reporter and current-profile provider through this class's static setters.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;

import com.selvivo.android.util.BundleSizeReporter;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

import com.selvivo.kindle.utils.UserTargetingFetcher;

public final class MyChallengeSectionedFragment_MembersInjector implements MembersInjector<MyChallengeSectionedFragment> {
  /**
   * Each provider is asked again on every injectMembers call, so scoping decides whether one
   * instance is shared.
   */
  private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;

  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<CurrentProfileProvider> currentProfileProvider;

  public MyChallengeSectionedFragment_MembersInjector(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<CurrentProfileProvider> currentProfileProvider) {
    this.userTargetingFetcherProvider = userTargetingFetcherProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.currentProfileProvider = currentProfileProvider;
  }

  /**
   * Static factory taking the same providers as the constructor.
   */
  public static MembersInjector<MyChallengeSectionedFragment> create(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<CurrentProfileProvider> currentProfileProvider) {
    return new MyChallengeSectionedFragment_MembersInjector(userTargetingFetcherProvider, bundleSizeReporterProvider, analyticsReporterProvider, currentProfileProvider);
  }

  @Override
  public void injectMembers(MyChallengeSectionedFragment instance) {
    // Base-class fields are filled first through SectionListFragment's injector, then this
    // fragment's own fields.
    SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
    SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
  }

  /**
   * Writes the package-private field directly, which works because this injector is in the
   * fragment's package.
   */
  public static void injectAnalyticsReporter(MyChallengeSectionedFragment instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectCurrentProfileProvider(MyChallengeSectionedFragment instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }
}
