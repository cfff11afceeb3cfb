/*
 * Supplies the MetricsFactory binding from AnalyticsModule, built from a Context and a
 * DeviceIdentity. The constructor and create only store the module and the two providers. get()
 * resolves both providers, then the static provideMetricsFactory calls the module method and
 * rejects a null result.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import com.amazon.client.metrics.thirdparty.MetricsFactory;
import com.selvivo.kindle.identity.DeviceIdentity;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticsModule_ProvideMetricsFactoryFactory implements Factory<MetricsFactory> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceIdentity> deviceIdentityProvider;

  public AnalyticsModule_ProvideMetricsFactoryFactory(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<DeviceIdentity> deviceIdentityProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceIdentityProvider = deviceIdentityProvider;
  }

  @Override
  public MetricsFactory get() {
    // Java evaluates arguments left to right, so the Context provider is resolved before the
    // DeviceIdentity provider. Nothing is cached here, so each get() builds through the module
    // again.
    return provideMetricsFactory(module, contextProvider.get(), deviceIdentityProvider.get());
  }

  public static AnalyticsModule_ProvideMetricsFactoryFactory create(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<DeviceIdentity> deviceIdentityProvider) {
    return new AnalyticsModule_ProvideMetricsFactoryFactory(module, contextProvider, deviceIdentityProvider);
  }

  public static MetricsFactory provideMetricsFactory(AnalyticsModule instance, Context context,
      DeviceIdentity deviceIdentity) {
    // If the module returns null, this throws NullPointerException here instead of handing the
    // null to an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideMetricsFactory(context, deviceIdentity));
  }
}
