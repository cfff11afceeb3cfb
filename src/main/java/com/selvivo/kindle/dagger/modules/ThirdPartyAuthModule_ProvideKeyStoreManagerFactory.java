/*
 * Dagger factory for the singleton KeyStoreManager binding. get() resolves a Context, a
 * PreferenceManager and an AnalyticsReporter, then calls
 * ThirdPartyAuthModule.provideKeyStoreManager with them in that order. The static
 * provideKeyStoreManager offers the same construction to callers that already hold the three
 * values.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import com.selvivo.android.util.KeyStoreManager;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ThirdPartyAuthModule_ProvideKeyStoreManagerFactory implements Factory<KeyStoreManager> {
  private final ThirdPartyAuthModule module;

  /**
   * Unlike the other factories here, this one uses a provider for a plain Context rather than one
   * named as the application context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public ThirdPartyAuthModule_ProvideKeyStoreManagerFactory(ThirdPartyAuthModule module,
      Provider<Context> contextProvider, Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  @Override
  public KeyStoreManager get() {
    // Each get() resolves all three dependencies and asks the module for a new manager. If any
    // provider throws, the later providers are skipped.
    return provideKeyStoreManager(module, contextProvider.get(), preferenceManagerProvider.get(), analyticsReporterProvider.get());
  }

  public static ThirdPartyAuthModule_ProvideKeyStoreManagerFactory create(
      ThirdPartyAuthModule module, Provider<Context> contextProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    // Stores the providers only; no dependency is touched until get().
    return new ThirdPartyAuthModule_ProvideKeyStoreManagerFactory(module, contextProvider, preferenceManagerProvider, analyticsReporterProvider);
  }

  public static KeyStoreManager provideKeyStoreManager(ThirdPartyAuthModule instance,
      Context context, PreferenceManager preferenceManager,
      AnalyticsReporter analyticsReporter) {
    // A null manager from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyStoreManager(context, preferenceManager, analyticsReporter));
  }
}
