/*
 * Dagger factory for ThirdPartySessionHandler. It holds providers for the three dependencies
 * (legacy token manager, Context and analytics reporter) and resolves them only when get is
 * called. get has no caching of its own, so each call builds a new handler; the singleton scope in
 * its metadata is left to whatever holds the factory.
 */
package com.selvivo.android.oauth;

import android.content.Context;

import com.selvivo.kindle.analytics.AnalyticsReporter;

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
public final class ThirdPartySessionHandler_Factory implements Factory<ThirdPartySessionHandler> {
  private final Provider<LegacyOAuthTokenManager> legacyOAuthTokenManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public ThirdPartySessionHandler_Factory(
      Provider<LegacyOAuthTokenManager> legacyOAuthTokenManagerProvider,
      Provider<Context> contextProvider, Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.legacyOAuthTokenManagerProvider = legacyOAuthTokenManagerProvider;
    this.contextProvider = contextProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  @Override
  public ThirdPartySessionHandler get() {
    // Providers are queried in constructor-argument order: token manager, then context, then
    // reporter.
    return newInstance(legacyOAuthTokenManagerProvider.get(), contextProvider.get(), analyticsReporterProvider.get());
  }

  // Static creator used in place of the constructor; it does nothing beyond storing the providers.
  public static ThirdPartySessionHandler_Factory create(
      Provider<LegacyOAuthTokenManager> legacyOAuthTokenManagerProvider,
      Provider<Context> contextProvider, Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new ThirdPartySessionHandler_Factory(legacyOAuthTokenManagerProvider, contextProvider, analyticsReporterProvider);
  }

  // Builds the handler directly from instances already resolved, bypassing the providers.
  public static ThirdPartySessionHandler newInstance(
      LegacyOAuthTokenManager legacyOAuthTokenManager, Context context,
      AnalyticsReporter analyticsReporter) {
    return new ThirdPartySessionHandler(legacyOAuthTokenManager, context, analyticsReporter);
  }
}
