/*
 * Dagger factory for the singleton-scoped GrokResponseProcessor binding; it has no dependencies
 * and delegates straight to KcaServiceModule.
 */
package com.selvivo.kindle.dagger.modules;

import com.amazon.kindle.grok.platform.GrokResponseProcessor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class KcaServiceModule_ProvideGrokResponseProcessorFactory implements Factory<GrokResponseProcessor> {
  private final KcaServiceModule module;

  public KcaServiceModule_ProvideGrokResponseProcessorFactory(KcaServiceModule module) {
    this.module = module;
  }

  @Override
  public GrokResponseProcessor get() {
    // The module is called on every get(); this class stores no result, so reuse depends on
    // whoever holds the factory.
    return provideGrokResponseProcessor(module);
  }

  public static KcaServiceModule_ProvideGrokResponseProcessorFactory create(KcaServiceModule module) {
    return new KcaServiceModule_ProvideGrokResponseProcessorFactory(module);
  }

  public static GrokResponseProcessor provideGrokResponseProcessor(KcaServiceModule instance) {
    // A null return is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGrokResponseProcessor());
  }
}
