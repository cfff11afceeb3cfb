/*
 * Gives a KcpApiRequestBuilder its TokenCacheHelper after the builder has been constructed. create
 * wraps a provider, and injectMembers takes one helper from that provider on each call. The static
 * injectTokenCacheHelper then writes that helper straight into the builder's tokenCacheHelper
 * field.
 */
package com.selvivo.android.kcp.tos;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class KcpApiRequestBuilder_MembersInjector implements MembersInjector<KcpApiRequestBuilder> {
  private final Provider<TokenCacheHelper> tokenCacheHelperProvider;

  public KcpApiRequestBuilder_MembersInjector(Provider<TokenCacheHelper> tokenCacheHelperProvider) {
    this.tokenCacheHelperProvider = tokenCacheHelperProvider;
  }

  public static MembersInjector<KcpApiRequestBuilder> create(
      Provider<TokenCacheHelper> tokenCacheHelperProvider) {
    return new KcpApiRequestBuilder_MembersInjector(tokenCacheHelperProvider);
  }

  @Override
  public void injectMembers(KcpApiRequestBuilder instance) {
    // get() is called again on every injection, so whether builders share one helper depends on
    // how the provider is scoped.
    injectTokenCacheHelper(instance, tokenCacheHelperProvider.get());
  }

  @InjectedFieldSignature("com.selvivo.android.kcp.tos.KcpApiRequestBuilder.tokenCacheHelper")
  public static void injectTokenCacheHelper(KcpApiRequestBuilder instance,
      TokenCacheHelper tokenCacheHelper) {
    instance.tokenCacheHelper = tokenCacheHelper;
  }
}
