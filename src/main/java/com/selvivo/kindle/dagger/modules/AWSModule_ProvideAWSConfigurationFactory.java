/*
 * Dagger factory for the AWSConfiguration binding, which asks AWSModule for the configuration
 * using the application Context. get() resolves the Context provider at call time and hands it to
 * the static provideAWSConfiguration, which can also be called without a factory instance.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import com.amazonaws.mobile.config.AWSConfiguration;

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
    "rawtypes"
})
public final class AWSModule_ProvideAWSConfigurationFactory implements Factory<AWSConfiguration> {
  private final AWSModule module;

  private final Provider<Context> applicationContextProvider;

  public AWSModule_ProvideAWSConfigurationFactory(AWSModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AWSConfiguration get() {
    // The factory keeps no instance: each get() calls the module again. Any sharing of one
    // configuration comes from whatever wraps this factory.
    return provideAWSConfiguration(module, applicationContextProvider.get());
  }

  public static AWSModule_ProvideAWSConfigurationFactory create(AWSModule module,
      Provider<Context> applicationContextProvider) {
    return new AWSModule_ProvideAWSConfigurationFactory(module, applicationContextProvider);
  }

  public static AWSConfiguration provideAWSConfiguration(AWSModule instance, Context applicationContext) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // configuration fails here rather than at its first user.
    return Preconditions.checkNotNullFromProvides(instance.provideAWSConfiguration(applicationContext));
  }
}
