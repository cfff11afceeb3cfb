/*
 * Supplies the IAppConfig binding from AppModule. get() resolves the Context provider and passes
 * it with the stored module to the static provideAppConfig. That method calls
 * AppModule.provideAppConfig and refuses a null result.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import com.selvivo.kindle.application.IAppConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class AppModule_ProvideAppConfigFactory implements Factory<IAppConfig> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppConfigFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IAppConfig get() {
    // The Context is fetched again on each call and a new AppConfig is built by the module. This
    // class caches nothing.
    return provideAppConfig(module, contextProvider.get());
  }

  public static AppModule_ProvideAppConfigFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAppConfigFactory(module, contextProvider);
  }

  public static IAppConfig provideAppConfig(AppModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException rather than let a null config through.
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfig(context));
  }
}
