package com.selvivo.kindle.ui.activity.shelver;

import b4.b_2;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import j4.a_2;

import ads.UserTargetingFetcher;

import com.selvivo.android.util.BundleSizeReporter;

/**
 * This fills ShelverSectionListFragment. User targeting and the bundle size reporter go through
 * SectionListFragment's injector, then the analytics reporter and profile provider are set on the
 * fragment itself.
 */
public final class ShelverSectionListFragment_MembersInjector implements b_2<ShelverSectionListFragment> {
  private final a_2<UserTargetingFetcher> userTargetingFetcherProvider;

  private final a_2<BundleSizeReporter> bundleSizeReporterProvider;

  private final a_2<AnalyticsReporter> analyticsReporterProvider;

  private final a_2<CurrentProfileProvider> currentProfileProvider;

  public ShelverSectionListFragment_MembersInjector(
      a_2<UserTargetingFetcher> userTargetingFetcherProvider,
      a_2<BundleSizeReporter> bundleSizeReporterProvider,
      a_2<AnalyticsReporter> analyticsReporterProvider,
      a_2<CurrentProfileProvider> currentProfileProvider) {
    this.userTargetingFetcherProvider = userTargetingFetcherProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.currentProfileProvider = currentProfileProvider;
  }

  public static b_2<ShelverSectionListFragment> create(
      a_2<UserTargetingFetcher> userTargetingFetcherProvider,
      a_2<BundleSizeReporter> bundleSizeReporterProvider,
      a_2<AnalyticsReporter> analyticsReporterProvider,
      a_2<CurrentProfileProvider> currentProfileProvider) {
    return new ShelverSectionListFragment_MembersInjector(userTargetingFetcherProvider, bundleSizeReporterProvider, analyticsReporterProvider, currentProfileProvider);
  }

  /**
   * Base-class members are set before the fragment's own.
   */
  @Override
  public void injectMembers(ShelverSectionListFragment instance) {
    SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
    SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
  }

  /**
   * This assigns the field directly, so analyticsReporter and currentProfileProvider must stay
   * visible within this package.
   */
  public static void injectAnalyticsReporter(ShelverSectionListFragment instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectCurrentProfileProvider(ShelverSectionListFragment instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }
}
