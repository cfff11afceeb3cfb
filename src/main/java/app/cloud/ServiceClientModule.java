/*
 * Makes two objects on each call: a new StartupRouter as the RoutingListener and a new
 * AllowAllPolicy as the ShelvingPredicate.
 */
package app.cloud;

import app.common2.AllowAllPolicy;
import app.common2.RoutingListener;
import app.common2.ShelvingPredicate;
import app.common2.StartupRouter;

public class ServiceClientModule {

     public RoutingListener createConnection() {
          return new StartupRouter();
     }

     public ShelvingPredicate createTransport() {
          return new AllowAllPolicy();
     }
}
