/*
 * Provides the ads executor under the name "AdsExecutorService".
 */
package com.selvivo.kindle.dagger.modules

import dagger.Module
import dagger.Provides
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Named
import javax.inject.Singleton

@Module
class AdsModule {

    @Provides
    @Singleton
    @Named("AdsExecutorService")
    fun provideExecutorService(): ExecutorService = Executors.newSingleThreadExecutor()
}
