/*
 * Keeps the current Provider in a volatile field that starts as an empty provider; get returns
 * whatever the field holds.
 */
package app.scope;

public abstract class Providers {
  private static final Provider EMPTY_PROVIDER = new EmptyProvider(null);
  private static volatile Provider instance = EMPTY_PROVIDER;

  public static Provider get() {
    return instance;
  }
}
