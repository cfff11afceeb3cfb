/*
 * Dagger factory for OpaqueProfileFetcher. get and newInstance each construct a new fetcher with
 * no arguments, while create always returns the one factory held by InstanceHolder.
 */
package com.selvivo.kindle.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OpaqueProfileFetcher_Factory implements Factory<OpaqueProfileFetcher> {
  @Override
  public OpaqueProfileFetcher get() {
    return newInstance();
  }

  public static OpaqueProfileFetcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpaqueProfileFetcher newInstance() {
    return new OpaqueProfileFetcher();
  }

  // This nested class is loaded on the first create call, so the single factory is built once, on
  // first use, through class initialization.
  private static final class InstanceHolder {
    private static final OpaqueProfileFetcher_Factory INSTANCE = new OpaqueProfileFetcher_Factory();
  }
}
