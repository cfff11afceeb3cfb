/*
 * Supplies the optional DebugAppConfig binding from AppModule. get() resolves the Context and
 * calls the static provideDebugAppConfig, which forwards to the module. Unlike the other factories
 * it applies no null check.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import androidx.annotation.Nullable;

import com.selvivo.kindle.application.DebugAppConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class AppModule_ProvideDebugAppConfigFactory implements Factory<DebugAppConfig> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDebugAppConfigFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  @Nullable
  public DebugAppConfig get() {
    // Can return null, so callers of get() must handle it.
    return provideDebugAppConfig(module, contextProvider.get());
  }

  public static AppModule_ProvideDebugAppConfigFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideDebugAppConfigFactory(module, contextProvider);
  }

  @Nullable
  public static DebugAppConfig provideDebugAppConfig(AppModule instance, Context context) {
    // The result is returned unchecked: the module yields null when the build is not debuggable,
    // and @Nullable lets that null reach the caller.
    return instance.provideDebugAppConfig(context);
  }
}
