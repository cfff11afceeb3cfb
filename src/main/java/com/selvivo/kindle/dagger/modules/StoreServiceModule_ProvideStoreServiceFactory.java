/*
 * Dagger factory for the singleton StoreService binding. It holds providers for the Context,
 * TokenCacheHelper, VolleyRequestService and ICurrentProfileProvider. On each get() it resolves
 * all four and passes them to StoreServiceModule.provideStoreService. Resolving the helper in turn
 * needs a Context and a profile provider, so building a StoreService pulls those dependencies
 * twice: once directly and once through the helper.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import com.selvivo.android.kcp.tos.StoreService;
import com.selvivo.android.kcp.tos.TokenCacheHelper;
import com.selvivo.http.VolleyRequestService;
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
public final class StoreServiceModule_ProvideStoreServiceFactory implements Factory<StoreService> {
  private final StoreServiceModule module;

  private final Provider<Context> appContextProvider;

  /**
   * Held as a Provider, so the helper is built only when get() runs, not when this factory is
   * created.
   */
  private final Provider<TokenCacheHelper> helperProvider;

  private final Provider<VolleyRequestService> volleyRequestServiceProvider;

  private final Provider<ICurrentProfileProvider> currentProfileProvider;

  public StoreServiceModule_ProvideStoreServiceFactory(StoreServiceModule module,
      Provider<Context> appContextProvider, Provider<TokenCacheHelper> helperProvider,
      Provider<VolleyRequestService> volleyRequestServiceProvider,
      Provider<ICurrentProfileProvider> currentProfileProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.helperProvider = helperProvider;
    this.volleyRequestServiceProvider = volleyRequestServiceProvider;
    this.currentProfileProvider = currentProfileProvider;
  }

  @Override
  public StoreService get() {
    // The four providers are read in declaration order, and their values are passed in the same
    // order the module method expects. Reordering them would mismatch arguments only if two of
    // them shared a type, which none here do.
    return provideStoreService(module, appContextProvider.get(), helperProvider.get(), volleyRequestServiceProvider.get(), currentProfileProvider.get());
  }

  public static StoreServiceModule_ProvideStoreServiceFactory create(StoreServiceModule module,
      Provider<Context> appContextProvider, Provider<TokenCacheHelper> helperProvider,
      Provider<VolleyRequestService> volleyRequestServiceProvider,
      Provider<ICurrentProfileProvider> currentProfileProvider) {
    // Same as the constructor; it exists so wiring code can create the factory through a static
    // call.
    return new StoreServiceModule_ProvideStoreServiceFactory(module, appContextProvider, helperProvider, volleyRequestServiceProvider, currentProfileProvider);
  }

  public static StoreService provideStoreService(StoreServiceModule instance, Context appContext,
      TokenCacheHelper helper, VolleyRequestService volleyRequestService,
      ICurrentProfileProvider currentProfileProvider) {
    // Rejects a null StoreService from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreService(appContext, helper, volleyRequestService, currentProfileProvider));
  }
}
