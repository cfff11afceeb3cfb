/*
 * Wraps AndroidStartupModule.provideUnconnectedUserFlow as a factory for UnconnectedUserFlow.
 * get() passes the stored module to the static helper, which calls the module method and rejects a
 * null result. The binding takes no dependencies besides the module.
 */
package com.selvivo.kindle.dagger.modules;

import com.selvivo.kindle.utils.UnconnectedUserFlow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AndroidStartupModule_ProvideUnconnectedUserFlowFactory implements Factory<UnconnectedUserFlow> {
  private final AndroidStartupModule module;

  public AndroidStartupModule_ProvideUnconnectedUserFlowFactory(AndroidStartupModule module) {
    this.module = module;
  }

  @Override
  public UnconnectedUserFlow get() {
    // Every call goes back to the module, which builds a new AndroidUnconnectedUserFlow. This
    // class does not reuse an earlier result.
    return provideUnconnectedUserFlow(module);
  }

  public static AndroidStartupModule_ProvideUnconnectedUserFlowFactory create(
      AndroidStartupModule module) {
    return new AndroidStartupModule_ProvideUnconnectedUserFlowFactory(module);
  }

  public static UnconnectedUserFlow provideUnconnectedUserFlow(AndroidStartupModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUnconnectedUserFlow());
  }
}
