/*
 * Wraps AndroidStartupModule.provideStartupChecker as a factory for StartupCheck. get() hands the
 * held module to the static helper, which calls the module and throws if the result is null. No
 * other dependency is needed.
 */
package com.selvivo.kindle.dagger.modules;

import com.selvivo.kindle.utils.StartupCheck;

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
public final class AndroidStartupModule_ProvideStartupCheckerFactory implements Factory<StartupCheck> {
  private final AndroidStartupModule module;

  public AndroidStartupModule_ProvideStartupCheckerFactory(AndroidStartupModule module) {
    this.module = module;
  }

  @Override
  public StartupCheck get() {
    // Each call reaches the module again, and the module creates a new AndroidStartupChecker every
    // time. This factory holds no instance itself.
    return provideStartupChecker(module);
  }

  public static AndroidStartupModule_ProvideStartupCheckerFactory create(
      AndroidStartupModule module) {
    return new AndroidStartupModule_ProvideStartupCheckerFactory(module);
  }

  public static StartupCheck provideStartupChecker(AndroidStartupModule instance) {
    // Throws NullPointerException if the module method ever yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideStartupChecker());
  }
}
