/*
 * Declares one method that takes a request and a Transformer and returns a result.
 */
package events;

import K5.e;

public interface Dispatcher {
    e process(E.e request, Transformer transformer);
}
