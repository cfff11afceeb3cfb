/*
 * Dagger factory for the AnalyticsExecutorService binding. get() calls
 * AnalyticsModule.provideExecutorService through the static method of the same name and rejects a
 * null result.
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
public final class AnalyticsModule_ProvideExecutorServiceFactory implements Factory<ExecutorService> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideExecutorServiceFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    // The module method creates a new single-thread executor on every call and this factory caches
    // nothing. Sharing one executor therefore depends on the component wrapping this factory for
    // its Singleton scope.
    return provideExecutorService(module);
  }

  public static AnalyticsModule_ProvideExecutorServiceFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideExecutorServiceFactory(module);
  }

  public static ExecutorService provideExecutorService(AnalyticsModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideExecutorService());
  }
}
