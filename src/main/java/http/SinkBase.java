/*
 * An abstract base with no members of its own that is both Closeable and Flushable.
 */
package http;

import java.io.Closeable;
import java.io.Flushable;

public abstract class SinkBase implements Closeable, Flushable {
}
