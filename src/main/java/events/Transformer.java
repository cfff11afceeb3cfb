/*
 * Declares one method that turns a request into a result.
 */
package events;

import K5.e;

public interface Transformer {
    e transform(E.e request);
}
