/*
 * Dagger factory that builds NewsfeedAdPlacer by pulling its analytics reporter, ad fetcher and ad
 * repository from providers in the constructor's order.
 */
package com.selvivo.kindle.utils.ad;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is recorded here as metadata only; get() itself returns a new placer on
 * every call, so one shared instance depends on the component caching this factory's result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsfeedAdPlacer_Factory implements Factory<NewsfeedAdPlacer> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<NewsfeedAdFetcher> newsfeedAdFetcherProvider;

  private final Provider<NewsfeedAdRepository> newsfeedAdRepositoryProvider;

  public NewsfeedAdPlacer_Factory(Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<NewsfeedAdFetcher> newsfeedAdFetcherProvider,
      Provider<NewsfeedAdRepository> newsfeedAdRepositoryProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.newsfeedAdFetcherProvider = newsfeedAdFetcherProvider;
    this.newsfeedAdRepositoryProvider = newsfeedAdRepositoryProvider;
  }

  @Override
  public NewsfeedAdPlacer get() {
    // Each provider is queried on every call, so whether the placer shares its repository with
    // other users depends on how those providers are scoped.
    return newInstance(analyticsReporterProvider.get(), newsfeedAdFetcherProvider.get(), newsfeedAdRepositoryProvider.get());
  }

  public static NewsfeedAdPlacer_Factory create(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<NewsfeedAdFetcher> newsfeedAdFetcherProvider,
      Provider<NewsfeedAdRepository> newsfeedAdRepositoryProvider) {
    return new NewsfeedAdPlacer_Factory(analyticsReporterProvider, newsfeedAdFetcherProvider, newsfeedAdRepositoryProvider);
  }

  // Lets callers construct a placer directly from ready dependencies, without providers.
  public static NewsfeedAdPlacer newInstance(AnalyticsReporter analyticsReporter,
      NewsfeedAdFetcher newsfeedAdFetcher, NewsfeedAdRepository newsfeedAdRepository) {
    return new NewsfeedAdPlacer(analyticsReporter, newsfeedAdFetcher, newsfeedAdRepository);
  }
}
