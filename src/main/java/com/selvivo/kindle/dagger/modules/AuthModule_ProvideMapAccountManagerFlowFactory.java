/*
 * Provides a Flow of MAPAccountManager by giving AuthModule.provideMapAccountManagerFlow a Lazy
 * handle instead of a resolved manager. Each get() wraps the injected provider with
 * DoubleCheck.lazy and delegates to the static method, which throws if the returned Flow is null.
 */
package com.selvivo.kindle.dagger.modules;

import com.amazon.identity.auth.device.api.MAPAccountManager;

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
public final class AuthModule_ProvideMapAccountManagerFlowFactory implements Factory<Flow<MAPAccountManager>> {
  private final AuthModule module;

  private final Provider<MAPAccountManager> mapAccountManagerLazyProvider;

  public AuthModule_ProvideMapAccountManagerFlowFactory(AuthModule module,
      Provider<MAPAccountManager> mapAccountManagerLazyProvider) {
    this.module = module;
    this.mapAccountManagerLazyProvider = mapAccountManagerLazyProvider;
  }

  @Override
  public Flow<MAPAccountManager> get() {
    // DoubleCheck.lazy delays resolving the manager until get() is first called on the Lazy, then
    // caches it in that Lazy. A new Lazy is built on every get() here, so separate flows do not
    // share that cache.
    return provideMapAccountManagerFlow(module, DoubleCheck.lazy(mapAccountManagerLazyProvider));
  }

  public static AuthModule_ProvideMapAccountManagerFlowFactory create(AuthModule module,
      Provider<MAPAccountManager> mapAccountManagerLazyProvider) {
    return new AuthModule_ProvideMapAccountManagerFlowFactory(module, mapAccountManagerLazyProvider);
  }

  public static Flow<MAPAccountManager> provideMapAccountManagerFlow(AuthModule instance,
      Lazy<MAPAccountManager> mapAccountManagerLazy) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapAccountManagerFlow(mapAccountManagerLazy));
  }
}
