/*
 * Dagger module that binds three singletons. The LWA client and the Facebook client are each
 * exposed as an interface type but built from its Impl class, using an IRequestQueue and an
 * AnalyticsReporter. The KeyStoreManager is built from a Context, a PreferenceManager and the
 * reporter. Consumers that inject the interfaces never see the concrete classes, so this module is
 * the single place that chooses the implementations.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import com.selvivo.android.facebook.GoodreadsFacebookClient;
import com.selvivo.android.facebook.GoodreadsFacebookClientImpl;
import com.selvivo.android.lwa.GoodreadsLWAClient;
import com.selvivo.android.lwa.GoodreadsLWAClientImpl;
import com.selvivo.android.util.KeyStoreManager;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.http.IRequestQueue;
import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ThirdPartyAuthModule {
  @Singleton
  @Provides
  public GoodreadsLWAClient provideGoodreadsLWAClient(IRequestQueue requestQueue,
                                                      AnalyticsReporter analyticsReporter) {
    // The returned interface hides GoodreadsLWAClientImpl from injection sites.
    return new GoodreadsLWAClientImpl(requestQueue, analyticsReporter);
  }

  @Singleton
  @Provides
  public GoodreadsFacebookClient provideGoodreadsFacebookClient(IRequestQueue requestQueue,
                                                                AnalyticsReporter analyticsReporter) {
    return new GoodreadsFacebookClientImpl(requestQueue, analyticsReporter);
  }

  @Singleton
  @Provides
  public KeyStoreManager provideKeyStoreManager(Context context,
                                                PreferenceManager preferenceManager,
                                                AnalyticsReporter analyticsReporter) {
    // The Context here is whatever Context the component binds, not necessarily an activity.
    return new KeyStoreManager(context, preferenceManager, analyticsReporter);
  }
}
