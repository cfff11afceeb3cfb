/*
 * Supplies the DynamicConfigSource binding from ArcusModule, built on top of a
 * RemoteConfigurationManager. get() resolves the manager from its provider and passes it with the
 * stored module to the static provideDynamicConfigSource. That method calls the module method and
 * rejects a null result, so this binding depends on the RemoteConfigurationManager binding being
 * resolvable first.
 */
package com.selvivo.kindle.dagger.modules;

import com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager;
import com.selvivo.config.DynamicConfigSource;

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
public final class ArcusModule_ProvideDynamicConfigSourceFactory implements Factory<DynamicConfigSource> {
  private final ArcusModule module;

  private final Provider<RemoteConfigurationManager> remoteConfigurationManagerProvider;

  public ArcusModule_ProvideDynamicConfigSourceFactory(ArcusModule module,
      Provider<RemoteConfigurationManager> remoteConfigurationManagerProvider) {
    this.module = module;
    this.remoteConfigurationManagerProvider = remoteConfigurationManagerProvider;
  }

  @Override
  public DynamicConfigSource get() {
    // The manager is resolved on each call and the module is asked again. This factory holds no
    // cached config source.
    return provideDynamicConfigSource(module, remoteConfigurationManagerProvider.get());
  }

  public static ArcusModule_ProvideDynamicConfigSourceFactory create(ArcusModule module,
      Provider<RemoteConfigurationManager> remoteConfigurationManagerProvider) {
    return new ArcusModule_ProvideDynamicConfigSourceFactory(module, remoteConfigurationManagerProvider);
  }

  public static DynamicConfigSource provideDynamicConfigSource(ArcusModule instance,
      RemoteConfigurationManager remoteConfigurationManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicConfigSource(remoteConfigurationManager));
  }
}
