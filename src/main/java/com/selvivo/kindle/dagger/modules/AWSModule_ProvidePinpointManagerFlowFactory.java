/*
 * Dagger factory that supplies a Kotlin Flow of PinpointManager, in the same way as the
 * initializer flow factory. get() passes AWSModule a dagger Lazy over the PinpointManager
 * Provider. Creating the Flow therefore creates neither the manager nor its AWS dependencies; they
 * are created on the first get() of that Lazy.
 */
package com.selvivo.kindle.dagger.modules;

import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;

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
public final class AWSModule_ProvidePinpointManagerFlowFactory implements Factory<Flow<PinpointManager>> {
  private final AWSModule module;

  private final Provider<PinpointManager> pinpointManagerProvider;

  public AWSModule_ProvidePinpointManagerFlowFactory(AWSModule module,
      Provider<PinpointManager> pinpointManagerProvider) {
    this.module = module;
    this.pinpointManagerProvider = pinpointManagerProvider;
  }

  @Override
  public Flow<PinpointManager> get() {
    // DoubleCheck.lazy gives a thread-safe memoizing wrapper: even concurrent first calls invoke
    // the provider only once for that Lazy.
    return providePinpointManagerFlow(module, DoubleCheck.lazy(pinpointManagerProvider));
  }

  public static AWSModule_ProvidePinpointManagerFlowFactory create(AWSModule module,
      Provider<PinpointManager> pinpointManagerProvider) {
    return new AWSModule_ProvidePinpointManagerFlowFactory(module, pinpointManagerProvider);
  }

  public static Flow<PinpointManager> providePinpointManagerFlow(AWSModule instance,
      Lazy<PinpointManager> pinpointManager) {
    // A null Flow from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePinpointManagerFlow(pinpointManager));
  }
}
