/*
 * Closeable row cursor: next moves ahead and reports whether there is a row, and getString reads a
 * column.
 */
package X3;

import java.io.Closeable;

public interface b_2 extends Closeable {
  String getString(int column);

  boolean next();
}
