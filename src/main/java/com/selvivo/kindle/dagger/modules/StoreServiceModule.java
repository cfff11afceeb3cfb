/*
 * Dagger module that supplies singleton TokenCacheHelper and StoreService instances. StoreService
 * takes the helper as a parameter, so the helper binding is resolved whenever a store service is
 * built. Both receive the application Context and an ICurrentProfileProvider.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import com.selvivo.android.kcp.tos.StoreService;
import com.selvivo.android.kcp.tos.TokenCacheHelper;
import com.selvivo.http.VolleyRequestService;
import com.selvivo.kindle.application.ICurrentProfileProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class StoreServiceModule {
  @Singleton
  @Provides
  public TokenCacheHelper provideTokenCacheHelper(Context appContext,
                                                  ICurrentProfileProvider currentProfileProvider) {
    return new TokenCacheHelper(appContext, currentProfileProvider);
  }

  @Singleton
  @Provides
  public StoreService provideStoreService(Context appContext,
      TokenCacheHelper helper,
      VolleyRequestService service,
      ICurrentProfileProvider currentProfileProvider) {
    // The helper passed here is the singleton from provideTokenCacheHelper.
    return new StoreService(appContext, helper, service, currentProfileProvider);
  }
}
