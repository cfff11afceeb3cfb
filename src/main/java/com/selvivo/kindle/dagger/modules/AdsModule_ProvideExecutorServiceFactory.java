/*
 * Dagger factory for a named ExecutorService binding from AdsModule that needs no inputs. get()
 * simply calls the module through the static provideExecutorService and rejects null.
 */
package com.selvivo.kindle.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.ExecutorService;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdsModule_ProvideExecutorServiceFactory implements Factory<ExecutorService> {
  private final AdsModule module;

  public AdsModule_ProvideExecutorServiceFactory(AdsModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    return provideExecutorService(module);
  }

  public static AdsModule_ProvideExecutorServiceFactory create(AdsModule module) {
    return new AdsModule_ProvideExecutorServiceFactory(module);
  }

  public static ExecutorService provideExecutorService(AdsModule instance) {
    // This class never caches, so every get() reaches the module method again.
    return Preconditions.checkNotNullFromProvides(instance.provideExecutorService());
  }
}
