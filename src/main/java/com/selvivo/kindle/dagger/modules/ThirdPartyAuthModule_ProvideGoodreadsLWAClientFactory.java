/*
 * Dagger factory for the singleton GoodreadsLWAClient binding. On each get() it resolves an
 * IRequestQueue and an AnalyticsReporter, then passes both to
 * ThirdPartyAuthModule.provideGoodreadsLWAClient, which builds the Impl class. A null result is
 * rejected.
 */
package com.selvivo.kindle.dagger.modules;

import com.selvivo.android.lwa.GoodreadsLWAClient;
import com.selvivo.http.IRequestQueue;
import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ThirdPartyAuthModule_ProvideGoodreadsLWAClientFactory implements Factory<GoodreadsLWAClient> {
  private final ThirdPartyAuthModule module;

  /**
   * When built from VolleyRequestModule, this queue may be a CountingRequestQueue wrapper in dev
   * mode.
   */
  private final Provider<IRequestQueue> requestQueueProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public ThirdPartyAuthModule_ProvideGoodreadsLWAClientFactory(ThirdPartyAuthModule module,
      Provider<IRequestQueue> requestQueueProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.module = module;
    this.requestQueueProvider = requestQueueProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  @Override
  public GoodreadsLWAClient get() {
    // Both providers are resolved on every call; this class itself caches nothing.
    return provideGoodreadsLWAClient(module, requestQueueProvider.get(), analyticsReporterProvider.get());
  }

  public static ThirdPartyAuthModule_ProvideGoodreadsLWAClientFactory create(
      ThirdPartyAuthModule module, Provider<IRequestQueue> requestQueueProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    // Equivalent to the constructor; it takes the module first, then the two providers.
    return new ThirdPartyAuthModule_ProvideGoodreadsLWAClientFactory(module, requestQueueProvider, analyticsReporterProvider);
  }

  public static GoodreadsLWAClient provideGoodreadsLWAClient(ThirdPartyAuthModule instance,
      IRequestQueue requestQueue, AnalyticsReporter analyticsReporter) {
    // The Dagger precondition turns a null client into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGoodreadsLWAClient(requestQueue, analyticsReporter));
  }
}
