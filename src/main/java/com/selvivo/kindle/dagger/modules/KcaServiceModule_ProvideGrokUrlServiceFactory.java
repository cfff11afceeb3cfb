/*
 * Dagger factory for the singleton-scoped KcaUrlService binding. On each get() it resolves the
 * application Context and the IAppConfig from their providers and passes both to
 * KcaServiceModule.provideGrokUrlService. The static method of the same name serves callers that
 * already hold both values, and either path rejects a null result.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import com.selvivo.kindle.application.IAppConfig;
import com.selvivo.kindle.platform.KcaUrlService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class KcaServiceModule_ProvideGrokUrlServiceFactory implements Factory<KcaUrlService> {
  private final KcaServiceModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<IAppConfig> appConfigProvider;

  public KcaServiceModule_ProvideGrokUrlServiceFactory(KcaServiceModule module,
      Provider<Context> appContextProvider, Provider<IAppConfig> appConfigProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public KcaUrlService get() {
    // Context is resolved before config, matching the parameter order of the module method.
    return provideGrokUrlService(module, appContextProvider.get(), appConfigProvider.get());
  }

  public static KcaServiceModule_ProvideGrokUrlServiceFactory create(KcaServiceModule module,
      Provider<Context> appContextProvider, Provider<IAppConfig> appConfigProvider) {
    // Only stores the providers; nothing is resolved until get() runs.
    return new KcaServiceModule_ProvideGrokUrlServiceFactory(module, appContextProvider, appConfigProvider);
  }

  public static KcaUrlService provideGrokUrlService(KcaServiceModule instance, Context appContext,
      IAppConfig appConfig) {
    // A null from the module throws a NullPointerException here instead of reaching a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideGrokUrlService(appContext, appConfig));
  }
}
