/*
 * Builds ClickStreamReporter objects for the dependency-injection graph from four providers: a
 * metrics factory, the device identity, an opaque-profile fetcher and social-connection info. get
 * resolves each provider in that order and passes the results to newInstance, which only calls the
 * constructor. The static create wraps the providers in a new factory. Unlike
 * AnalyticsReporter_Factory, its qualifier metadata names no qualifier, so none of the four
 * dependencies carries a qualifier.
 */
package com.selvivo.kindle.analytics;

import com.amazon.client.metrics.thirdparty.MetricsFactory;
import com.selvivo.kindle.application.SocialConnectionInfoProvider;
import com.selvivo.kindle.identity.DeviceIdentity;
import com.selvivo.kindle.utils.OpaqueProfileFetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class ClickStreamReporter_Factory implements Factory<ClickStreamReporter> {
  private final Provider<MetricsFactory> metricsFactoryProvider;

  private final Provider<DeviceIdentity> deviceIdentityProvider;

  private final Provider<OpaqueProfileFetcher> opaqueProfileFetcherProvider;

  private final Provider<SocialConnectionInfoProvider> socialConnectionInfoProvider;

  public ClickStreamReporter_Factory(Provider<MetricsFactory> metricsFactoryProvider,
      Provider<DeviceIdentity> deviceIdentityProvider,
      Provider<OpaqueProfileFetcher> opaqueProfileFetcherProvider,
      Provider<SocialConnectionInfoProvider> socialConnectionInfoProvider) {
    this.metricsFactoryProvider = metricsFactoryProvider;
    this.deviceIdentityProvider = deviceIdentityProvider;
    this.opaqueProfileFetcherProvider = opaqueProfileFetcherProvider;
    this.socialConnectionInfoProvider = socialConnectionInfoProvider;
  }

  @Override
  public ClickStreamReporter get() {
    // No instance is cached here, so every call asks each provider again and constructs a new
    // reporter.
    return newInstance(metricsFactoryProvider.get(), deviceIdentityProvider.get(), opaqueProfileFetcherProvider.get(), socialConnectionInfoProvider.get());
  }

  public static ClickStreamReporter_Factory create(
      Provider<MetricsFactory> metricsFactoryProvider,
      Provider<DeviceIdentity> deviceIdentityProvider,
      Provider<OpaqueProfileFetcher> opaqueProfileFetcherProvider,
      Provider<SocialConnectionInfoProvider> socialConnectionInfoProvider) {
    return new ClickStreamReporter_Factory(metricsFactoryProvider, deviceIdentityProvider, opaqueProfileFetcherProvider, socialConnectionInfoProvider);
  }

  // Parameters pass straight to the ClickStreamReporter constructor in the same order, with no
  // null checks.
  public static ClickStreamReporter newInstance(MetricsFactory metricsFactory,
      DeviceIdentity deviceIdentity, OpaqueProfileFetcher opaqueProfileFetcher,
      SocialConnectionInfoProvider socialConnectionInfoProvider) {
    return new ClickStreamReporter(metricsFactory, deviceIdentity, opaqueProfileFetcher, socialConnectionInfoProvider);
  }
}
