package com.selvivo.kindle.ui.fragments.mybooks;

import b4.b_2;

import j4.a_2;

import com.selvivo.kindle.imagehandler.ImageDownloader;

/**
 * Sets imageDownloader on BooksOnShelfAdapter by direct field assignment, which is why that field
 * is not private. The adapter's constructor triggers this injection.
 */
public final class BooksOnShelfAdapter_MembersInjector implements b_2<BooksOnShelfAdapter> {

  private final a_2<ImageDownloader> imageDownloaderProvider;

  public BooksOnShelfAdapter_MembersInjector(a_2<ImageDownloader> imageDownloaderProvider) {
    this.imageDownloaderProvider = imageDownloaderProvider;
  }

  public static b_2<BooksOnShelfAdapter> create(a_2<ImageDownloader> imageDownloaderProvider) {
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
