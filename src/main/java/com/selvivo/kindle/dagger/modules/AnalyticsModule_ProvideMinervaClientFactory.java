/*
 * Supplies an AmazonMinervaV2 client on demand. get() takes a Context, a DeviceIdentity and an
 * OpaqueProfileFetcher from their providers and hands all three to
 * AnalyticsModule.provideMinervaClient. Nothing is cached here, so each get() call invokes the
 * module again.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import com.amazon.minerva.client.thirdparty.api.AmazonMinervaV2;
import com.selvivo.kindle.identity.DeviceIdentity;
import com.selvivo.kindle.utils.OpaqueProfileFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the Minerva client that the click-stream reporter (ClickStreamMinervaReporter) sends its events to.
 */
public final class AnalyticsModule_ProvideMinervaClientFactory implements Factory<AmazonMinervaV2> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceIdentity> deviceIdentityProvider;

  private final Provider<OpaqueProfileFetcher> opaqueProfileFetcherProvider;

  public AnalyticsModule_ProvideMinervaClientFactory(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<DeviceIdentity> deviceIdentityProvider,
      Provider<OpaqueProfileFetcher> opaqueProfileFetcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceIdentityProvider = deviceIdentityProvider;
    this.opaqueProfileFetcherProvider = opaqueProfileFetcherProvider;
  }

  @Override
  public AmazonMinervaV2 get() {
    // The providers are read only at this point, not in the constructor, so building the factory
    // needs none of the three dependencies yet. checkNotNullFromProvides throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideMinervaClient(contextProvider.get(),
        deviceIdentityProvider.get(), opaqueProfileFetcherProvider.get()));
  }

  /**
   * Same as calling the constructor; the providers are stored without being called.
   */
  public static AnalyticsModule_ProvideMinervaClientFactory create(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<DeviceIdentity> deviceIdentityProvider,
      Provider<OpaqueProfileFetcher> opaqueProfileFetcherProvider) {
    return new AnalyticsModule_ProvideMinervaClientFactory(module, contextProvider, deviceIdentityProvider,
        opaqueProfileFetcherProvider);
  }
}
