/*
 * Dagger factory for the singleton RequestFactory binding. It resolves the ICurrentProfileProvider
 * and lets VolleyRequestModule.provideRequestFactory choose between the impersonating constructor
 * and the default one.
 */
package com.selvivo.kindle.dagger.modules;

import com.selvivo.http.RequestFactory;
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
public final class VolleyRequestModule_ProvideRequestFactoryFactory implements Factory<RequestFactory> {
  private final VolleyRequestModule module;

  private final Provider<ICurrentProfileProvider> currentProfileProvider;

  public VolleyRequestModule_ProvideRequestFactoryFactory(VolleyRequestModule module,
      Provider<ICurrentProfileProvider> currentProfileProvider) {
    this.module = module;
    this.currentProfileProvider = currentProfileProvider;
  }

  @Override
  public RequestFactory get() {
    // The profile provider is resolved on each call, so a new RequestFactory reflects the
    // impersonation state at that moment.
    return provideRequestFactory(module, currentProfileProvider.get());
  }

  public static VolleyRequestModule_ProvideRequestFactoryFactory create(VolleyRequestModule module,
      Provider<ICurrentProfileProvider> currentProfileProvider) {
    // Only stores the module and the provider.
    return new VolleyRequestModule_ProvideRequestFactoryFactory(module, currentProfileProvider);
  }

  public static RequestFactory provideRequestFactory(VolleyRequestModule instance,
      ICurrentProfileProvider currentProfileProvider) {
    // A null RequestFactory from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestFactory(currentProfileProvider));
  }
}
