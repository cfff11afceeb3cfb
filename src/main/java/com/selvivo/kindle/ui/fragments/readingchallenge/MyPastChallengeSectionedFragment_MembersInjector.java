/*
 * Fills the four injected fields of MyPastChallengeSectionedFragment from providers held since
 * construction. injectMembers first sets the two base-fragment fields, the user targeting fetcher
 * and the bundle size reporter, through SectionListFragment_MembersInjector. It then sets the
 * analytics reporter and the current profile provider through this class's static setters. The
 * providers are raw types, so each value is cast when taken.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import com.selvivo.kindle.utils.UserTargetingFetcher;

import com.selvivo.android.util.BundleSizeReporter;

import dagger.MembersInjector;

public final class MyPastChallengeSectionedFragment_MembersInjector implements MembersInjector<MyPastChallengeSectionedFragment> {
  /**
   * Providers are untyped; the matching casts in injectMembers decide what each one must supply.
   */
  private final javax.inject.Provider userTargetingFetcherProvider;

  private final javax.inject.Provider bundleSizeReporterProvider;

  private final javax.inject.Provider analyticsReporterProvider;

  private final javax.inject.Provider currentProfileProvider;

  public MyPastChallengeSectionedFragment_MembersInjector(
      javax.inject.Provider userTargetingFetcherProvider,
      javax.inject.Provider bundleSizeReporterProvider,
      javax.inject.Provider analyticsReporterProvider,
      javax.inject.Provider currentProfileProvider) {
    this.userTargetingFetcherProvider = userTargetingFetcherProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.currentProfileProvider = currentProfileProvider;
  }

  /**
   * Equivalent to the constructor, taking its arguments in the same order.
   */
  public static MembersInjector<MyPastChallengeSectionedFragment> create(
      javax.inject.Provider userTargetingFetcherProvider,
      javax.inject.Provider bundleSizeReporterProvider,
      javax.inject.Provider analyticsReporterProvider,
      javax.inject.Provider currentProfileProvider) {
    return new MyPastChallengeSectionedFragment_MembersInjector(
        userTargetingFetcherProvider,
        bundleSizeReporterProvider,
        analyticsReporterProvider,
        currentProfileProvider);
  }

  /**
   * Calls get on each provider once per injection, so whether instances are shared depends on each
   * provider.
   */
  @Override
  public void injectMembers(MyPastChallengeSectionedFragment instance) {
    SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance,
        (UserTargetingFetcher) userTargetingFetcherProvider.get());
    SectionListFragment_MembersInjector.injectBundleSizeReporter(instance,
        (BundleSizeReporter) bundleSizeReporterProvider.get());
    injectAnalyticsReporter(instance, (AnalyticsReporter) analyticsReporterProvider.get());
    injectCurrentProfileProvider(instance, (CurrentProfileProvider) currentProfileProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why this class shares the fragment's
   * package; it can also be called alone to set just this field.
   */
  public static void injectAnalyticsReporter(MyPastChallengeSectionedFragment instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectCurrentProfileProvider(MyPastChallengeSectionedFragment instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }
}
