/*
 * Dagger factory that supplies an ExecutorService by handing the current IAppConfig to
 * KcaServiceModule.provideExecutorService. Its scope metadata is empty, so the binding is
 * unscoped, and its qualifier metadata records a javax.inject.Named qualifier.
 */
package com.selvivo.kindle.dagger.modules;

import com.selvivo.kindle.application.IAppConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class KcaServiceModule_ProvideExecutorServiceFactory implements Factory<ExecutorService> {
  private final KcaServiceModule module;

  private final Provider<IAppConfig> appConfigProvider;

  public KcaServiceModule_ProvideExecutorServiceFactory(KcaServiceModule module,
      Provider<IAppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public ExecutorService get() {
    // Each call resolves the config again and asks the module for an executor; this class keeps no
    // instance between calls.
    return provideExecutorService(module, appConfigProvider.get());
  }

  public static KcaServiceModule_ProvideExecutorServiceFactory create(KcaServiceModule module,
      Provider<IAppConfig> appConfigProvider) {
    return new KcaServiceModule_ProvideExecutorServiceFactory(module, appConfigProvider);
  }

  public static ExecutorService provideExecutorService(KcaServiceModule instance,
      IAppConfig appConfig) {
    // A null from the module fails here with a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideExecutorService(appConfig));
  }
}
