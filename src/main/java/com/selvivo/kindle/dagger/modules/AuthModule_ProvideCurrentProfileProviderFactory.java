/*
 * Builds the ICurrentProfileProvider for the dependency graph by gathering six injected inputs and
 * passing them to AuthModule.provideCurrentProfileProvider. The inputs are the account manager,
 * preference manager, social connection info, third-party session handler, legacy token manager
 * and a Boolean flag. Each get() resolves them from their providers and delegates to the static
 * method, which callers may also use directly with values they already hold. Only metadata marks
 * the binding as singleton: this class does not keep what the module returns and invokes the
 * module on every get().
 */
package com.selvivo.kindle.dagger.modules;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.selvivo.android.oauth.LegacyOAuthTokenManager;
import com.selvivo.android.oauth.ThirdPartySessionHandler;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.application.SocialConnectionInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthModule_ProvideCurrentProfileProviderFactory implements Factory<ICurrentProfileProvider> {
  private final AuthModule module;

  private final Provider<MAPAccountManager> mapAccountManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SocialConnectionInfoProvider> socialConnectionInfoProvider;

  private final Provider<ThirdPartySessionHandler> thirdPartySessionHandlerProvider;

  private final Provider<LegacyOAuthTokenManager> legacyOAuthTokenManagerProvider;

  /**
   * Supplies a boxed Boolean, while the static method takes a primitive boolean, so the value is
   * unboxed as it passes through get().
   */
  private final Provider<Boolean> goodreadsAccountPoolProvider;

  public AuthModule_ProvideCurrentProfileProviderFactory(AuthModule module,
      Provider<MAPAccountManager> mapAccountManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SocialConnectionInfoProvider> socialConnectionInfoProvider,
      Provider<ThirdPartySessionHandler> thirdPartySessionHandlerProvider,
      Provider<LegacyOAuthTokenManager> legacyOAuthTokenManagerProvider,
      Provider<Boolean> goodreadsAccountPoolProvider) {
    this.module = module;
    this.mapAccountManagerProvider = mapAccountManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.socialConnectionInfoProvider = socialConnectionInfoProvider;
    this.thirdPartySessionHandlerProvider = thirdPartySessionHandlerProvider;
    this.legacyOAuthTokenManagerProvider = legacyOAuthTokenManagerProvider;
    this.goodreadsAccountPoolProvider = goodreadsAccountPoolProvider;
  }

  @Override
  public ICurrentProfileProvider get() {
    // goodreadsAccountPoolProvider.get() is unboxed to boolean here, so a null Boolean from that
    // provider throws a NullPointerException before the module method runs. All inputs are fetched
    // in parameter order.
    return provideCurrentProfileProvider(module, mapAccountManagerProvider.get(), preferenceManagerProvider.get(), socialConnectionInfoProvider.get(), thirdPartySessionHandlerProvider.get(), legacyOAuthTokenManagerProvider.get(), goodreadsAccountPoolProvider.get());
  }

  public static AuthModule_ProvideCurrentProfileProviderFactory create(AuthModule module,
      Provider<MAPAccountManager> mapAccountManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SocialConnectionInfoProvider> socialConnectionInfoProvider,
      Provider<ThirdPartySessionHandler> thirdPartySessionHandlerProvider,
      Provider<LegacyOAuthTokenManager> legacyOAuthTokenManagerProvider,
      Provider<Boolean> goodreadsAccountPoolProvider) {
    return new AuthModule_ProvideCurrentProfileProviderFactory(module, mapAccountManagerProvider, preferenceManagerProvider, socialConnectionInfoProvider, thirdPartySessionHandlerProvider, legacyOAuthTokenManagerProvider, goodreadsAccountPoolProvider);
  }

  public static ICurrentProfileProvider provideCurrentProfileProvider(AuthModule instance,
      MAPAccountManager xMapAccountManager, PreferenceManager preferenceManager,
      SocialConnectionInfoProvider socialProvider,
      ThirdPartySessionHandler thirdPartySessionHandler,
      LegacyOAuthTokenManager legacyOAuthTokenManager, boolean GoodreadsAccountPool) {
    // The module result passes through checkNotNullFromProvides, which throws a
    // NullPointerException instead of handing a null profile provider to its consumers. In this
    // document those include the authenticated HTTP stack, the mobile Apollo client and the
    // KcaService.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentProfileProvider(xMapAccountManager, preferenceManager, socialProvider, thirdPartySessionHandler, legacyOAuthTokenManager, GoodreadsAccountPool));
  }
}
