/*
 * Dagger factory for the nested RefreshUserTargetingWorker.Factory, which receives a
 * UserTargetingFetcher, the NewsfeedAdFetcher, the NewsfeedAdRepository, the preference manager
 * and the analytics reporter. get() resolves each provider once per call and forwards the values
 * to newInstance, which calls the nested constructor. The binding is unscoped, so every get()
 * returns a new worker factory.
 */
package com.selvivo.kindle.workmanager;

import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.utils.UserTargetingFetcher;
import com.selvivo.kindle.utils.ad.NewsfeedAdFetcher;
import com.selvivo.kindle.utils.ad.NewsfeedAdRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefreshUserTargetingWorker_Factory_Factory implements Factory<RefreshUserTargetingWorker.Factory> {
  private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;

  private final Provider<NewsfeedAdFetcher> newsfeedAdFetcherProvider;

  // NewsfeedAdRepository is annotated @Singleton, so within one component this provider hands out
  // the same ad cache that NewsfeedAdPlacer draws from.
  private final Provider<NewsfeedAdRepository> newsfeedAdRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public RefreshUserTargetingWorker_Factory_Factory(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<NewsfeedAdFetcher> newsfeedAdFetcherProvider,
      Provider<NewsfeedAdRepository> newsfeedAdRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.userTargetingFetcherProvider = userTargetingFetcherProvider;
    this.newsfeedAdFetcherProvider = newsfeedAdFetcherProvider;
    this.newsfeedAdRepositoryProvider = newsfeedAdRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  @Override
  public RefreshUserTargetingWorker.Factory get() {
    // Providers are queried in the order of the nested constructor's parameters, so a new
    // parameter must be added here, in create and in newInstance at the same position.
    return newInstance(userTargetingFetcherProvider.get(), newsfeedAdFetcherProvider.get(), newsfeedAdRepositoryProvider.get(), preferenceManagerProvider.get(), analyticsReporterProvider.get());
  }

  // Wraps the five providers without resolving any of them.
  public static RefreshUserTargetingWorker_Factory_Factory create(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<NewsfeedAdFetcher> newsfeedAdFetcherProvider,
      Provider<NewsfeedAdRepository> newsfeedAdRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new RefreshUserTargetingWorker_Factory_Factory(userTargetingFetcherProvider, newsfeedAdFetcherProvider, newsfeedAdRepositoryProvider, preferenceManagerProvider, analyticsReporterProvider);
  }

  // Direct construction path for callers that hold resolved values.
  public static RefreshUserTargetingWorker.Factory newInstance(
      UserTargetingFetcher userTargetingFetcher, NewsfeedAdFetcher newsfeedAdFetcher,
      NewsfeedAdRepository newsfeedAdRepository, PreferenceManager preferenceManager,
      AnalyticsReporter analyticsReporter) {
    return new RefreshUserTargetingWorker.Factory(userTargetingFetcher, newsfeedAdFetcher, newsfeedAdRepository, preferenceManager, analyticsReporter);
  }
}
