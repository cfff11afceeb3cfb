/*
 * Assigns an ImageDownloader to the package-visible field of a BooksOnShelfAdapter. injectMembers
 * takes a value from the stored Provider on each call. The static injectImageDownloader lets a
 * caller set the field from a value it already holds. The field is written directly, so the
 * adapter must keep it non-private and in this package.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.kindle.imagehandler.ImageDownloader;

public final class BooksOnShelfAdapter_MembersInjector implements MembersInjector<BooksOnShelfAdapter> {

  private final Provider<ImageDownloader> imageDownloaderProvider;

  public BooksOnShelfAdapter_MembersInjector(Provider<ImageDownloader> imageDownloaderProvider) {
    this.imageDownloaderProvider = imageDownloaderProvider;
  }

  public static MembersInjector<BooksOnShelfAdapter> create(Provider<ImageDownloader> imageDownloaderProvider) {
      return new BooksOnShelfAdapter_MembersInjector(imageDownloaderProvider);
  }

  @Override
  public void injectMembers(BooksOnShelfAdapter instance) {
    injectImageDownloader(instance, imageDownloaderProvider.get());
  }

  public static void injectImageDownloader(BooksOnShelfAdapter instance, ImageDownloader imageDownloader) {
    instance.imageDownloader = imageDownloader;
  }
}
