/*
 * Closeable interface that runs SQL with an optional parameter binder, either without a result or
 * returning a cursor. It also nests a callback with a version number and two hooks, and static
 * helpers that fill in defaulted arguments before delegating.
 */
package X3;

import java.io.Closeable;

import t4.l_2;

public interface c_2 extends Closeable {
  /**
   * Callback exposing a version and two hooks: one takes a database, and the other also takes an
   * old and new version number.
   */
  interface b_2 {
    int getVersion();
    void a(c_2 database);
    void b(c_2 database, int oldVersion, int newVersion);
  }

  void i1(Integer type, String sql, int transactionType, l_2 paramBinder);

  X3.b_2 V0(Integer type, String sql, int transactionType, l_2 paramBinder);

  V3.b_2.b_3 I0();

  V3.b_2.b_3 Y0();

  /**
   * Default-argument helpers: a non-null superCall is refused with UnsupportedOperationException,
   * and a set flag in defaults drops the passed binder.
   */
  abstract class a_2 {
    // Bit 8 of the defaults mask selects the default (null) binder.
    public static void a(c_2 database, Integer type, String sql, int transactionType, l_2 paramBinder,
        int defaults, Object superCall) {
      if (superCall != null) {
        throw new UnsupportedOperationException(
          "Super calls with default arguments not supported in this target, function: execute");
      }
      // Example: defaults 8 or 9 replaces the binder with null; defaults 0 keeps it.
      if ((defaults & 8) != 0) {
        paramBinder = null;
      }
      database.i1(type, sql, transactionType, paramBinder);
    }

    /**
     * Same default handling as a(), but runs V0 and returns its cursor.
     */
    public static X3.b_2 b(c_2 database, Integer type, String sql, int transactionType,
        l_2 paramBinder, int defaults, Object superCall) {
      if (superCall != null) {
        throw new UnsupportedOperationException(
          "Super calls with default arguments not supported in this target, function: executeQuery");
      }
      if ((defaults & 8) != 0) {
        paramBinder = null;
      }
      return database.V0(type, sql, transactionType, paramBinder);
    }
  }
}
