/*
 * Injects a TopicPostsFragment's fields with Dagger, covering both the fields it inherits from
 * SectionListFragment and its own analytics reporter. The inherited fields are set through
 * SectionListFragment_MembersInjector's static methods. injectMembers runs those before setting
 * the fragment's own field, asking each provider once per call.
 */
package com.selvivo.kindle.ui.fragments;

import com.selvivo.android.util.BundleSizeReporter;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;

import javax.inject.Provider;

import com.selvivo.kindle.utils.UserTargetingFetcher;

public final class TopicPostsFragment_MembersInjector implements MembersInjector<TopicPostsFragment> {
  private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;

  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public TopicPostsFragment_MembersInjector(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.userTargetingFetcherProvider = userTargetingFetcherProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<TopicPostsFragment> create(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new TopicPostsFragment_MembersInjector(userTargetingFetcherProvider, bundleSizeReporterProvider, analyticsReporterProvider);
  }

  public void injectMembers(TopicPostsFragment instance) {
    // Delegating to the base class's injector sets the inherited fields the same way as for any
    // other SectionListFragment, so this injection also covers the superclass.
    SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
    SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  /**
   * Writes the fragment's analyticsReporter field, which has no access modifier, directly. A null
   * from the provider is stored unchanged.
   */
  public static void injectAnalyticsReporter(TopicPostsFragment instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
