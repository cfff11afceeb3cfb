/*
 * Exposes GrokDatabase.getInstance() to the dependency graph as a singleton binding.
 */
package com.selvivo.kindle.dagger.modules;

import com.amazon.kindle.database.GrokDatabase;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DatabaseModule {
    @Singleton
    @Provides
    public GrokDatabase provideGrokDatabase() {
        return GrokDatabase.getInstance();
    }
}
