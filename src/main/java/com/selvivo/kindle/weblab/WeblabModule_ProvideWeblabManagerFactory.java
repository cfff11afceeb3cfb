/*
 * Lets Dagger obtain the WeblabManager. It keeps the module and one provider per dependency. Each
 * get call pulls a current value from every provider and hands them to the module's
 * provideWeblabManager. The static create and provideWeblabManager methods expose the same path
 * without needing an instance.
 */
package com.selvivo.kindle.weblab;

import android.content.Context;

import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.identity.DeviceIdentity;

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
public final class WeblabModule_ProvideWeblabManagerFactory implements Factory<WeblabManager> {
  // The module whose provideWeblabManager does the building and caching.
  private final WeblabModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceIdentity> deviceIdentityProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public WeblabModule_ProvideWeblabManagerFactory(WeblabModule module,
      Provider<Context> contextProvider, Provider<DeviceIdentity> deviceIdentityProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceIdentityProvider = deviceIdentityProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  @Override
  public WeblabManager get() {
    // Providers are resolved on every call, even when the module already holds a manager and
    // ignores them.
    return provideWeblabManager(module, contextProvider.get(), deviceIdentityProvider.get(), preferenceManagerProvider.get(), analyticsReporterProvider.get());
  }

  public static WeblabModule_ProvideWeblabManagerFactory create(WeblabModule module,
      Provider<Context> contextProvider, Provider<DeviceIdentity> deviceIdentityProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    // Creates a factory bound to the given module and providers without resolving any of them yet.
    return new WeblabModule_ProvideWeblabManagerFactory(module, contextProvider, deviceIdentityProvider, preferenceManagerProvider, analyticsReporterProvider);
  }

  public static WeblabManager provideWeblabManager(WeblabModule instance, Context context,
      DeviceIdentity deviceIdentity, PreferenceManager preferenceManager,
      AnalyticsReporter analyticsReporter) {
    // Throws NullPointerException if the module returns null, which the Kotlin non-null return
    // type already excludes.
    return Preconditions.checkNotNullFromProvides(instance.provideWeblabManager(context, deviceIdentity, preferenceManager, analyticsReporter));
  }
}
