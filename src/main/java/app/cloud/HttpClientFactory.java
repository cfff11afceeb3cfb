/*
 * Supplies the RequestQueue from NetworkModule.createHttpClient, built from a Context and a
 * CacheIdentity that the two held h4.a_2 yield. The result is a plain DefaultRequestQueue or one
 * wrapped in DebugRequestQueue, depending on the interceptorsEnabled flag the module read when it
 * was built.
 */
package app.cloud;

import android.content.Context;

import app.network.CacheIdentity;
import app.network.RequestQueue;

public final class HttpClientFactory implements a4.e {
  private final NetworkModule create;

  private final h4.a_2 context;

  private final h4.a_2 config;

  public HttpClientFactory(NetworkModule networkModule, h4.a_2 provider,
      h4.a_2 provider2) {
    this.create = networkModule;
    this.context = provider;
    this.config = provider2;
  }

  public static HttpClientFactory create(NetworkModule networkModule, h4.a_2 provider,
      h4.a_2 provider2) {
    return new HttpClientFactory(networkModule, provider, provider2);
  }

  public static RequestQueue provideHttpClient(NetworkModule networkModule, Context context,
      CacheIdentity cacheIdentity) {
    return (RequestQueue) a4.d_2.c(networkModule.createHttpClient(context, cacheIdentity));
  }

  @Override
  public RequestQueue get() {
    return provideHttpClient(create, (Context) context.get(), (CacheIdentity) config.get());
  }
}
