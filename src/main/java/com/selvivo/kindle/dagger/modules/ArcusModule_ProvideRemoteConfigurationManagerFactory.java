/*
 * Supplies the RemoteConfigurationManager binding from ArcusModule, built from a Context. get()
 * resolves the Context provider and calls the static provideRemoteConfigurationManager. That
 * method forwards to the module and refuses a null result.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager;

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
public final class ArcusModule_ProvideRemoteConfigurationManagerFactory implements Factory<RemoteConfigurationManager> {
  private final ArcusModule module;

  private final Provider<Context> contextProvider;

  public ArcusModule_ProvideRemoteConfigurationManagerFactory(ArcusModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteConfigurationManager get() {
    // Each get() fetches the Context and calls the module again. This factory stores no manager.
    return provideRemoteConfigurationManager(module, contextProvider.get());
  }

  public static ArcusModule_ProvideRemoteConfigurationManagerFactory create(ArcusModule module,
      Provider<Context> contextProvider) {
    return new ArcusModule_ProvideRemoteConfigurationManagerFactory(module, contextProvider);
  }

  public static RemoteConfigurationManager provideRemoteConfigurationManager(ArcusModule instance,
      Context context) {
    // A null manager from the module raises NullPointerException here instead of reaching the
    // config source binding.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigurationManager(context));
  }
}
