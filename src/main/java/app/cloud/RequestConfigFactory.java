/*
 * Supplies the InitRequest from NetworkModule.createRequest for the CurrentProfileProvider held in
 * an h4.a_2. With no current profile the result is an InitRequest built with no arguments;
 * otherwise it carries the current profile id.
 */
package app.cloud;

import com.selvivo.kindle.application.CurrentProfileProvider;
import app.network.InitRequest;

public final class RequestConfigFactory implements a4.e {
  private final NetworkModule create;

  private final h4.a_2 request;

  public RequestConfigFactory(NetworkModule networkModule, h4.a_2 provider) {
    this.create = networkModule;
    this.request = provider;
  }

  public static RequestConfigFactory create(NetworkModule networkModule, h4.a_2 provider) {
    return new RequestConfigFactory(networkModule, provider);
  }

  public static InitRequest provideRequestConfig(NetworkModule networkModule, CurrentProfileProvider currentProfileProvider) {
    return (InitRequest) a4.d_2.c(networkModule.createRequest(currentProfileProvider));
  }

  @Override
  public InitRequest get() {
    return provideRequestConfig(create, (CurrentProfileProvider) request.get());
  }
}
