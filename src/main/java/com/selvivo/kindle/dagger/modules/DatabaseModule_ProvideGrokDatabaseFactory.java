/*
 * Adapts DatabaseModule.provideGrokDatabase to Dagger's Factory interface. create or the
 * constructor stores the module, and get() forwards to the static method. Because the module
 * returns GrokDatabase.getInstance() unchanged, a null there becomes a NullPointerException.
 */
package com.selvivo.kindle.dagger.modules;

import com.amazon.kindle.database.GrokDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideGrokDatabaseFactory implements Factory<GrokDatabase> {
  /**
   * The only dependency, because the database binding takes no injected inputs.
   */
  private final DatabaseModule module;

  public DatabaseModule_ProvideGrokDatabaseFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public GrokDatabase get() {
    return provideGrokDatabase(module);
  }

  public static DatabaseModule_ProvideGrokDatabaseFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideGrokDatabaseFactory(module);
  }

  public static GrokDatabase provideGrokDatabase(DatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGrokDatabase());
  }
}
