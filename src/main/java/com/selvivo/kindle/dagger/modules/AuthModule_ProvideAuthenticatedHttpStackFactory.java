/*
 * Supplies the dependency graph with an AuthenticatedHttpStack by keeping one Provider for each
 * input of AuthModule.provideAuthenticatedHttpStack and calling that module method when asked. The
 * graph builds this factory through create or the constructor. Each get() then pulls a value from
 * every provider, in parameter order, and passes them with the module to the static
 * provideAuthenticatedHttpStack, which callers can also use directly. The singleton scope is
 * recorded here only as metadata: this class keeps no result and calls the module method again on
 * every get().
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import com.selvivo.android.oauth.LegacyOAuthTokenManager;
import com.selvivo.http.AuthenticatedHttpStack;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.identity.DeviceIdentity;
import com.selvivo.kindle.weblab.WeblabManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthModule_ProvideAuthenticatedHttpStackFactory implements Factory<AuthenticatedHttpStack> {
  /**
   * The module instance whose provideAuthenticatedHttpStack builds the stack; every get() call
   * uses this same instance.
   */
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ICurrentProfileProvider> profileProvider;

  private final Provider<DeviceIdentity> deviceIdentityProvider;

  private final Provider<LegacyOAuthTokenManager> legacyOAuthTokenManagerProvider;

  private final Provider<WeblabManager> weblabManagerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public AuthModule_ProvideAuthenticatedHttpStackFactory(AuthModule module,
      Provider<Context> contextProvider, Provider<ICurrentProfileProvider> profileProvider,
      Provider<DeviceIdentity> deviceIdentityProvider,
      Provider<LegacyOAuthTokenManager> legacyOAuthTokenManagerProvider,
      Provider<WeblabManager> weblabManagerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileProvider = profileProvider;
    this.deviceIdentityProvider = deviceIdentityProvider;
    this.legacyOAuthTokenManagerProvider = legacyOAuthTokenManagerProvider;
    this.weblabManagerProvider = weblabManagerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  @Override
  public AuthenticatedHttpStack get() {
    // Providers are resolved one after another in the order the module method lists its
    // parameters. If an earlier provider fails, the later ones are never asked.
    return provideAuthenticatedHttpStack(module, contextProvider.get(), profileProvider.get(), deviceIdentityProvider.get(), legacyOAuthTokenManagerProvider.get(), weblabManagerProvider.get(), analyticsReporterProvider.get());
  }

  public static AuthModule_ProvideAuthenticatedHttpStackFactory create(AuthModule module,
      Provider<Context> contextProvider, Provider<ICurrentProfileProvider> profileProvider,
      Provider<DeviceIdentity> deviceIdentityProvider,
      Provider<LegacyOAuthTokenManager> legacyOAuthTokenManagerProvider,
      Provider<WeblabManager> weblabManagerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new AuthModule_ProvideAuthenticatedHttpStackFactory(module, contextProvider, profileProvider, deviceIdentityProvider, legacyOAuthTokenManagerProvider, weblabManagerProvider, analyticsReporterProvider);
  }

  public static AuthenticatedHttpStack provideAuthenticatedHttpStack(AuthModule instance,
      Context context, ICurrentProfileProvider profileProvider, DeviceIdentity deviceIdentity,
      LegacyOAuthTokenManager legacyOAuthTokenManager, WeblabManager weblabManager,
      AnalyticsReporter analyticsReporter) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // users of this factory never receive a null stack.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedHttpStack(context, profileProvider, deviceIdentity, legacyOAuthTokenManager, weblabManager, analyticsReporter));
  }
}
