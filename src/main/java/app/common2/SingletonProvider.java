/*
 * Dagger factory that creates a new OpaqueProfileFetcher on every get(). Only the factory itself
 * is shared, held in a holder class that is loaded on first use.
 */
package app.common2;

import androidx.annotation.NonNull;

import com.selvivo.kindle.utils.OpaqueProfileFetcher;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory<OpaqueProfileFetcher> {

  private abstract static class InstanceHolder {
    private static final SingletonProvider INSTANCE = new SingletonProvider();

    static SingletonProvider getInstance() {
      return INSTANCE;
    }
  }

  public static SingletonProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  @Override
  @NonNull
  public OpaqueProfileFetcher get() {
    return SingletonProvider.create();
  }

  public static OpaqueProfileFetcher create() {
    return new OpaqueProfileFetcher();
  }
}
