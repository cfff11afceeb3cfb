/*
 * Supplies the PermissionsChecker binding from AppModule. get() resolves a Context and passes it
 * to the static providePermissionsChecker, which calls the module and rejects a null result.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import com.selvivo.kindle.utils.PermissionsChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty because the module method has no scope. Every get() therefore leads
 * to a new PermissionsChecker.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidePermissionsCheckerFactory implements Factory<PermissionsChecker> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePermissionsCheckerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionsChecker get() {
    return providePermissionsChecker(module, contextProvider.get());
  }

  public static AppModule_ProvidePermissionsCheckerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePermissionsCheckerFactory(module, contextProvider);
  }

  public static PermissionsChecker providePermissionsChecker(AppModule instance, Context context) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionsChecker(context));
  }
}
