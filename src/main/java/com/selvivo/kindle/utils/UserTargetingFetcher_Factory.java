/*
 * Dagger factory that builds UserTargetingFetcher from three providers: current profile, analytics
 * reporter and KcaService. create() stores the providers. get() resolves all three and passes them
 * to newInstance(), which calls the constructor in that fixed argument order.
 */
package com.selvivo.kindle.utils;

import com.selvivo.kca.KcaService;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope here is metadata only: get() keeps no cached instance and builds a new
 * fetcher on every call.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UserTargetingFetcher_Factory implements Factory<UserTargetingFetcher> {
  private final Provider<ICurrentProfileProvider> currentProfileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<KcaService> kcaServiceProvider;

  public UserTargetingFetcher_Factory(Provider<ICurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<KcaService> kcaServiceProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.kcaServiceProvider = kcaServiceProvider;
  }

  @Override
  public UserTargetingFetcher get() {
    // The providers are resolved left to right on each call: profile, then analytics, then
    // KcaService.
    return newInstance(currentProfileProvider.get(), analyticsReporterProvider.get(), kcaServiceProvider.get());
  }

  public static UserTargetingFetcher_Factory create(
      Provider<ICurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<KcaService> kcaServiceProvider) {
    return new UserTargetingFetcher_Factory(currentProfileProvider, analyticsReporterProvider, kcaServiceProvider);
  }

  /**
   * Static entry point that skips the providers, for callers already holding all three
   * dependencies.
   */
  public static UserTargetingFetcher newInstance(ICurrentProfileProvider currentProfileProvider,
      AnalyticsReporter analyticsReporter, KcaService kcaService) {
    return new UserTargetingFetcher(currentProfileProvider, analyticsReporter, kcaService);
  }
}
