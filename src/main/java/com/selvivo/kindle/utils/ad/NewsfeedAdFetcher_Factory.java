/*
 * Builds NewsfeedAdFetcher instances for the Dagger graph. The constructor stores one Provider per
 * dependency, get() pulls a value from each provider in constructor order and passes them to
 * newInstance, and newInstance adapts two of them before calling the fetcher's constructor. The
 * static create method gives generated component code a factory, while newInstance can be called
 * directly with ready-made objects. Nothing is cached here, so whether repeated get() calls share
 * instances depends on how each Provider is bound.
 */
package com.selvivo.kindle.utils.ad;

import app.bundle.PreferenceStore;
import com.selvivo.kca.KcaService;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.utils.UserTargetingFetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * The Singleton scope recorded here is applied by the component that wraps this factory, since the
 * factory itself holds no instance between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NewsfeedAdFetcher_Factory implements Factory<NewsfeedAdFetcher> {
  private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;

  private final Provider<KcaService> kcaServiceProvider;

  private final Provider<ICurrentProfileProvider> currentProfileProvider;

  private final Provider<PreferenceStore> preferenceManagerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<NewsfeedAdRepository> newsfeedAdRepositoryProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  /**
   * Providers are only stored here and none is invoked until get(), so creating the factory
   * creates no dependencies.
   */
  public NewsfeedAdFetcher_Factory(Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<KcaService> kcaServiceProvider,
      Provider<ICurrentProfileProvider> currentProfileProvider,
      Provider<PreferenceStore> preferenceManagerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<NewsfeedAdRepository> newsfeedAdRepositoryProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.userTargetingFetcherProvider = userTargetingFetcherProvider;
    this.kcaServiceProvider = kcaServiceProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.newsfeedAdRepositoryProvider = newsfeedAdRepositoryProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public NewsfeedAdFetcher get() {
    // Each call invokes every provider once, so an unscoped binding yields a new object for every
    // fetcher built.
    return newInstance(userTargetingFetcherProvider.get(), kcaServiceProvider.get(), currentProfileProvider.get(), preferenceManagerProvider.get(), analyticsReporterProvider.get(), newsfeedAdRepositoryProvider.get(), executorServiceProvider.get());
  }

  public static NewsfeedAdFetcher_Factory create(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<KcaService> kcaServiceProvider,
      Provider<ICurrentProfileProvider> currentProfileProvider,
      Provider<PreferenceStore> preferenceManagerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<NewsfeedAdRepository> newsfeedAdRepositoryProvider,
      Provider<ExecutorService> executorServiceProvider) {
    return new NewsfeedAdFetcher_Factory(userTargetingFetcherProvider, kcaServiceProvider, currentProfileProvider, preferenceManagerProvider, analyticsReporterProvider, newsfeedAdRepositoryProvider, executorServiceProvider);
  }

  public static NewsfeedAdFetcher newInstance(UserTargetingFetcher userTargetingFetcher,
      KcaService kcaService, ICurrentProfileProvider currentProfileProvider,
      PreferenceStore preferenceManager, AnalyticsReporter analyticsReporter,
      NewsfeedAdRepository newsfeedAdRepository, ExecutorService executorService) {
    // A new KcaTaskExecutor wraps the KcaService on every call, and the profile provider is cast
    // to the concrete CurrentProfileProvider, so any other ICurrentProfileProvider implementation
    // makes this throw ClassCastException.
    return new NewsfeedAdFetcher(userTargetingFetcher, new com.selvivo.kindle.platform.KcaTaskExecutor(kcaService), (com.selvivo.kindle.application.CurrentProfileProvider) currentProfileProvider, preferenceManager, analyticsReporter, newsfeedAdRepository, executorService);
  }
}
