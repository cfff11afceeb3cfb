/*
 * Dagger factory for the singleton TokenCacheHelper binding. get() resolves the application
 * Context and the ICurrentProfileProvider, then delegates construction to
 * StoreServiceModule.provideTokenCacheHelper, rejecting a null result.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import com.selvivo.android.kcp.tos.TokenCacheHelper;
import com.selvivo.kindle.application.ICurrentProfileProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StoreServiceModule_ProvideTokenCacheHelperFactory implements Factory<TokenCacheHelper> {
  private final StoreServiceModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<ICurrentProfileProvider> currentProfileProvider;

  public StoreServiceModule_ProvideTokenCacheHelperFactory(StoreServiceModule module,
      Provider<Context> appContextProvider,
      Provider<ICurrentProfileProvider> currentProfileProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.currentProfileProvider = currentProfileProvider;
  }

  @Override
  public TokenCacheHelper get() {
    // Both providers are read fresh on every call, and the module builds a new helper each time;
    // this class holds no cached instance.
    return provideTokenCacheHelper(module, appContextProvider.get(), currentProfileProvider.get());
  }

  public static StoreServiceModule_ProvideTokenCacheHelperFactory create(StoreServiceModule module,
      Provider<Context> appContextProvider,
      Provider<ICurrentProfileProvider> currentProfileProvider) {
    // Stores the providers only; no Context or profile lookup happens at creation.
    return new StoreServiceModule_ProvideTokenCacheHelperFactory(module, appContextProvider, currentProfileProvider);
  }

  public static TokenCacheHelper provideTokenCacheHelper(StoreServiceModule instance,
      Context appContext, ICurrentProfileProvider currentProfileProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenCacheHelper(appContext, currentProfileProvider));
  }
}
