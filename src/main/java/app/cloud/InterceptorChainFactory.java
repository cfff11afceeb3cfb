/*
 * Supplies the RequestInterceptor chain from NetworkModule.createInterceptors, given a
 * RequestQueue and a DebugAppConfig from the two held h4.a_2.
 */
package app.cloud;

import com.selvivo.kindle.application.DebugAppConfig;
import app.network.RequestInterceptor;
import app.network.RequestQueue;

public final class InterceptorChainFactory implements a4.e {
  private final NetworkModule create;

  private final h4.a_2 request;

  private final h4.a_2 preferences;

  public InterceptorChainFactory(NetworkModule networkModule, h4.a_2 provider,
      h4.a_2 provider2) {
    this.create = networkModule;
    this.request = provider;
    this.preferences = provider2;
  }

  public static InterceptorChainFactory create(NetworkModule networkModule, h4.a_2 provider,
      h4.a_2 provider2) {
    return new InterceptorChainFactory(networkModule, provider, provider2);
  }

  public static RequestInterceptor provideInterceptorChain(NetworkModule networkModule, RequestQueue requestQueue,
      DebugAppConfig session) {
    return (RequestInterceptor) a4.d_2.c(networkModule.createInterceptors(requestQueue, session));
  }

  @Override
  public RequestInterceptor get() {
    // The field named preferences is read as the DebugAppConfig. createInterceptors passes it only
    // to DebugRequestInterceptor, which is built only when interceptors are enabled.
    return provideInterceptorChain(create, (RequestQueue) request.get(), (DebugAppConfig) preferences.get());
  }
}
