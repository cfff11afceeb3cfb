/*
 * Supplies the SocialConnectionInfoProvider binding that
 * AuthModule.provideSocialConnectionInfoProvider builds from the PreferenceManager. The graph
 * creates the factory with the module and a preference-manager provider. get() resolves that
 * provider and delegates to the static method, which throws a NullPointerException if the module
 * returns null.
 */
package com.selvivo.kindle.dagger.modules;

import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.application.SocialConnectionInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthModule_ProvideSocialConnectionInfoProviderFactory implements Factory<SocialConnectionInfoProvider> {
  private final AuthModule module;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public AuthModule_ProvideSocialConnectionInfoProviderFactory(AuthModule module,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public SocialConnectionInfoProvider get() {
    // The same module instance serves every call; only the PreferenceManager is requested again
    // from its provider, and nothing produced is kept.
    return provideSocialConnectionInfoProvider(module, preferenceManagerProvider.get());
  }

  public static AuthModule_ProvideSocialConnectionInfoProviderFactory create(AuthModule module,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new AuthModule_ProvideSocialConnectionInfoProviderFactory(module, preferenceManagerProvider);
  }

  public static SocialConnectionInfoProvider provideSocialConnectionInfoProvider(AuthModule instance,
      PreferenceManager preferenceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideSocialConnectionInfoProvider(preferenceManager));
  }
}
