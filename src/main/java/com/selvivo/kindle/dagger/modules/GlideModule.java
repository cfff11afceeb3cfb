/*
 * Binds ImageDownloader in the dependency graph to the GlideImageLoader returned by getInstance(),
 * under singleton scope.
 */
package com.selvivo.kindle.dagger.modules;

import com.selvivo.kindle.imagehandler.GlideImageLoader;
import com.selvivo.kindle.imagehandler.ImageDownloader;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class GlideModule {
    @Provides
    @Singleton
    public ImageDownloader provideImageDownloader() {
        return GlideImageLoader.getInstance();
    }
}
