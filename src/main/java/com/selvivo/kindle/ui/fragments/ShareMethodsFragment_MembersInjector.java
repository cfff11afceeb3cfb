/*
 * Supplies a ShareMethodsFragment with its analytics reporter and current-profile provider by
 * Dagger field injection. The injector keeps both providers, and injectMembers resolves them in
 * order, reporter before profile provider. Each result is assigned to the matching fragment field.
 */
package com.selvivo.kindle.ui.fragments;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class ShareMethodsFragment_MembersInjector implements MembersInjector<ShareMethodsFragment> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  /**
   * Holds a Provider of CurrentProfileProvider, so get returns the profile provider object itself,
   * which is then stored on the fragment.
   */
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  public ShareMethodsFragment_MembersInjector(Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<CurrentProfileProvider> currentProfileProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.currentProfileProvider = currentProfileProvider;
  }

  public static MembersInjector<ShareMethodsFragment> create(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<CurrentProfileProvider> currentProfileProvider) {
    return new ShareMethodsFragment_MembersInjector(analyticsReporterProvider, currentProfileProvider);
  }

  /**
   * No null checks are made, so the instance must be non-null, and whatever each get returns, null
   * included, is assigned unchanged.
   */
  public void injectMembers(ShareMethodsFragment instance) {
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
  }

  public static void injectAnalyticsReporter(ShareMethodsFragment instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectCurrentProfileProvider(ShareMethodsFragment instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }
}
