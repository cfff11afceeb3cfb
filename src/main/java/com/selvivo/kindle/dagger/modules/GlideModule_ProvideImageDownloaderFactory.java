/*
 * Lets the dependency graph obtain the ImageDownloader through Dagger's Factory interface. get()
 * passes the stored GlideModule to the static provideImageDownloader, which returns the module's
 * GlideImageLoader and throws a NullPointerException if that is null.
 */
package com.selvivo.kindle.dagger.modules;

import com.selvivo.kindle.imagehandler.ImageDownloader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GlideModule_ProvideImageDownloaderFactory implements Factory<ImageDownloader> {
  private final GlideModule module;

  public GlideModule_ProvideImageDownloaderFactory(GlideModule module) {
    this.module = module;
  }

  @Override
  public ImageDownloader get() {
    // No providers are involved, so each call depends only on the module's own method.
    return provideImageDownloader(module);
  }

  public static GlideModule_ProvideImageDownloaderFactory create(GlideModule module) {
    return new GlideModule_ProvideImageDownloaderFactory(module);
  }

  public static ImageDownloader provideImageDownloader(GlideModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageDownloader());
  }
}
