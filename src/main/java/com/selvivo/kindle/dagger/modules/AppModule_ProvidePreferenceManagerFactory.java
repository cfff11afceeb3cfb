/*
 * Builds a PreferenceManager by passing a Context to AppModule.providePreferenceManager. get()
 * asks the context provider for that Context on each call, while the static
 * providePreferenceManager takes a Context directly, so a caller that already holds one skips the
 * provider.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import com.selvivo.android.util.PreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Factory for AppModule.providePreferenceManager(Context); the graph wraps it in DoubleCheck
 * (Singleton).
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidePreferenceManagerFactory implements Factory<PreferenceManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePreferenceManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceManager get() {
    // The Context is read from the provider here, not at construction, so the factory can exist
    // before any Context is available.
    return providePreferenceManager(module, contextProvider.get());
  }

  public static AppModule_ProvidePreferenceManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferenceManagerFactory(module, contextProvider);
  }

  public static PreferenceManager providePreferenceManager(AppModule instance, Context context) {
    // A null PreferenceManager from the module is turned into a NullPointerException rather than
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceManager(context));
  }
}
