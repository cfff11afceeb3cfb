/*
 * Supplies the ShelvingPredicate from ServiceClientModule.createTransport, which makes a new
 * AllowAllPolicy per call. No other input is needed, and the result goes through a4.d_2.c before
 * the cast.
 */
package app.cloud;

import app.common2.ShelvingPredicate;

public final class TransportFactory implements a4.e {
  private final ServiceClientModule create;

  public TransportFactory(ServiceClientModule serviceClientModule) {
    this.create = serviceClientModule;
  }

  public static TransportFactory create(ServiceClientModule serviceClientModule) {
    return new TransportFactory(serviceClientModule);
  }

  public static ShelvingPredicate provideTransport(ServiceClientModule serviceClientModule) {
    return (ShelvingPredicate) a4.d_2.c(serviceClientModule.createTransport());
  }

  @Override
  public ShelvingPredicate get() {
    return provideTransport(create);
  }
}
