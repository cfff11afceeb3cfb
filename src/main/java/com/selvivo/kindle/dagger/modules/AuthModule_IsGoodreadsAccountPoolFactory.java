/*
 * Supplies the account-pool flag from AuthModule as a Boolean binding. get() forwards to the
 * static isGoodreadsAccountPool, which reads the module's stored flag.
 */
package com.selvivo.kindle.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthModule_IsGoodreadsAccountPoolFactory implements Factory<Boolean> {
  private final AuthModule module;

  public AuthModule_IsGoodreadsAccountPoolFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The primitive from the module is autoboxed to Boolean.
    return isGoodreadsAccountPool(module);
  }

  public static AuthModule_IsGoodreadsAccountPoolFactory create(AuthModule module) {
    return new AuthModule_IsGoodreadsAccountPoolFactory(module);
  }

  public static boolean isGoodreadsAccountPool(AuthModule instance) {
    // No null check is needed because the module method returns a primitive boolean, which cannot
    // be null.
    return instance.isGoodreadsAccountPool();
  }
}
