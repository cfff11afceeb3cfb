/*
 * Dagger factory that supplies a Kotlin Flow of PinpointInitializer. Instead of building the
 * initializer, get() wraps its Provider in a dagger Lazy and lets AWSModule build the Flow around
 * it. The initializer, and the Pinpoint setup behind it, is created only when something calls
 * get() on that Lazy.
 */
package com.selvivo.kindle.dagger.modules;

import com.selvivo.kindle.pushnotifications.PinpointInitializer;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AWSModule_ProvidePinpointInitializerFlowFactory implements Factory<Flow<PinpointInitializer>> {
  private final AWSModule module;

  private final Provider<PinpointInitializer> pinpointInitializerProvider;

  public AWSModule_ProvidePinpointInitializerFlowFactory(AWSModule module,
      Provider<PinpointInitializer> pinpointInitializerProvider) {
    this.module = module;
    this.pinpointInitializerProvider = pinpointInitializerProvider;
  }

  @Override
  public Flow<PinpointInitializer> get() {
    // DoubleCheck.lazy memoizes: the first Lazy.get() calls the provider, and later calls return
    // that same object. Each factory get() makes a fresh Lazy, so memoization holds per returned
    // Flow.
    return providePinpointInitializerFlow(module, DoubleCheck.lazy(pinpointInitializerProvider));
  }

  public static AWSModule_ProvidePinpointInitializerFlowFactory create(AWSModule module,
      Provider<PinpointInitializer> pinpointInitializerProvider) {
    return new AWSModule_ProvidePinpointInitializerFlowFactory(module, pinpointInitializerProvider);
  }

  public static Flow<PinpointInitializer> providePinpointInitializerFlow(AWSModule instance,
      Lazy<PinpointInitializer> pinpointInitializer) {
    // A null Flow from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePinpointInitializerFlow(pinpointInitializer));
  }
}
