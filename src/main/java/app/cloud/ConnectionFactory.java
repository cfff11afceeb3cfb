/*
 * Supplies the RoutingListener from ServiceClientModule.createConnection, which builds a new
 * StartupRouter on each call. This factory needs no other input, and its result goes through
 * a4.d_2.c before the cast.
 */
package app.cloud;

import app.common2.RoutingListener;

public final class ConnectionFactory implements a4.e {
  private final ServiceClientModule create;

  public ConnectionFactory(ServiceClientModule serviceClientModule) {
    this.create = serviceClientModule;
  }

  public static ConnectionFactory create(ServiceClientModule serviceClientModule) {
    return new ConnectionFactory(serviceClientModule);
  }

  public static RoutingListener provideConnection(ServiceClientModule serviceClientModule) {
    return (RoutingListener) a4.d_2.c(serviceClientModule.createConnection());
  }

  @Override
  public RoutingListener get() {
    return provideConnection(create);
  }
}
