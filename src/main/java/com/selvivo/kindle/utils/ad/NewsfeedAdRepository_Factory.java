/*
 * Dagger factory for NewsfeedAdRepository, which has no dependencies, so every get() builds a new,
 * empty repository.
 */
package com.selvivo.kindle.utils.ad;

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
public final class NewsfeedAdRepository_Factory implements Factory<NewsfeedAdRepository> {
  @Override
  public NewsfeedAdRepository get() {
    return newInstance();
  }

  public static NewsfeedAdRepository_Factory create() {
    // Returns one shared factory held lazily by InstanceHolder; the factory keeps no state, so one
    // object serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static NewsfeedAdRepository newInstance() {
    return new NewsfeedAdRepository();
  }

  private static final class InstanceHolder {
    private static final NewsfeedAdRepository_Factory INSTANCE = new NewsfeedAdRepository_Factory();
  }
}
