/*
 * Closeable handle whose factory ignores both arguments and always returns one shared empty
 * instance. Closing it does nothing, so try-with-resources use has no effect.
 */
package app.scope;

import java.io.Closeable;

public final class ScopeHandle implements Closeable {
  private static final ScopeHandle EMPTY = new ScopeHandle(false, null);

  private ScopeHandle(boolean enabled, ScopeOwner scopeOwner) {
  }

  public static ScopeHandle of(boolean enabled, ScopeConfig scopeConfig) {
    return EMPTY;
  }

  @Override
  public final void close() {
  }
}
