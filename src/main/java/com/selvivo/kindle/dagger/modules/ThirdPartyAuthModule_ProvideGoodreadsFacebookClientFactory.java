/*
 * Supplies GoodreadsFacebookClient instances for dependency injection by delegating to
 * ThirdPartyAuthModule. Each get call takes current values from both providers and invokes the
 * module's provide method through the static helper, which rejects a null result.
 */
package com.selvivo.kindle.dagger.modules;

import com.selvivo.android.facebook.GoodreadsFacebookClient;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThirdPartyAuthModule_ProvideGoodreadsFacebookClientFactory implements Factory<GoodreadsFacebookClient> {
  private final ThirdPartyAuthModule module;

  private final Provider<IRequestQueue> requestQueueProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public ThirdPartyAuthModule_ProvideGoodreadsFacebookClientFactory(ThirdPartyAuthModule module,
      Provider<IRequestQueue> requestQueueProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.module = module;
    this.requestQueueProvider = requestQueueProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  @Override
  public GoodreadsFacebookClient get() {
    // The factory stores no instance, so every call reaches the module again; reuse under the
    // Singleton scope metadata is not done here.
    return provideGoodreadsFacebookClient(module, requestQueueProvider.get(), analyticsReporterProvider.get());
  }

  // Static constructor used by the injection wiring; it only captures the module and providers and
  // resolves nothing yet.
  public static ThirdPartyAuthModule_ProvideGoodreadsFacebookClientFactory create(
      ThirdPartyAuthModule module, Provider<IRequestQueue> requestQueueProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new ThirdPartyAuthModule_ProvideGoodreadsFacebookClientFactory(module, requestQueueProvider, analyticsReporterProvider);
  }

  public static GoodreadsFacebookClient provideGoodreadsFacebookClient(ThirdPartyAuthModule instance,
      IRequestQueue requestQueue, AnalyticsReporter analyticsReporter) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideGoodreadsFacebookClient(requestQueue, analyticsReporter));
  }
}
