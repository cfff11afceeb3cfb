/*
 * Fills a ShelverSectionListFragment's dependencies from four providers. injectMembers passes the
 * targeting fetcher and bundle size reporter to SectionListFragment_MembersInjector's static
 * setters. It then assigns the analytics reporter and profile provider to the fragment's
 * package-private fields through this class's own setters. Each provider's get is called once per
 * injection.
 */
package com.selvivo.kindle.ui.activity.shelver;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

import com.selvivo.kindle.utils.UserTargetingFetcher;

import com.selvivo.android.util.BundleSizeReporter;

public final class ShelverSectionListFragment_MembersInjector implements MembersInjector<ShelverSectionListFragment> {
  /**
   * Kept so that every injectMembers call asks the provider again, rather than holding one
   * instance.
   */
  private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;

  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<CurrentProfileProvider> currentProfileProvider;

  public ShelverSectionListFragment_MembersInjector(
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
   * Static factory that builds the injector with the providers in the constructor's order.
   */
  public static MembersInjector<ShelverSectionListFragment> create(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<CurrentProfileProvider> currentProfileProvider) {
    return new ShelverSectionListFragment_MembersInjector(userTargetingFetcherProvider, bundleSizeReporterProvider, analyticsReporterProvider, currentProfileProvider);
  }

  @Override
  public void injectMembers(ShelverSectionListFragment instance) {
    // The two SectionListFragment_MembersInjector setters run before this class's own two setters.
    SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
    SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
  }

  /**
   * Assigns package-private fields directly, which works only because this injector shares the
   * fragment's package.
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
