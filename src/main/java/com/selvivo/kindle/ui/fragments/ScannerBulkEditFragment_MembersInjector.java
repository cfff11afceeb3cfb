/*
 * Fills a ScannerBulkEditFragment's ScannedBooksDal and ImageDownloader fields from the two
 * providers given at construction. injectMembers asks each provider for a fresh value on every
 * call, the data access object first and then the downloader. It writes each value straight into
 * the field through a static setter, which can also be called alone to set just one field.
 */
package com.selvivo.kindle.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.kindle.dataaccess.ScannedBooksDal;

import com.selvivo.kindle.imagehandler.ImageDownloader;

public final class ScannerBulkEditFragment_MembersInjector implements MembersInjector<ScannerBulkEditFragment> {
  private final Provider booksDalProvider;

  private final Provider imageDownloaderProvider;

  public ScannerBulkEditFragment_MembersInjector(Provider booksDalProvider,
      Provider imageDownloaderProvider) {
    this.booksDalProvider = booksDalProvider;
    this.imageDownloaderProvider = imageDownloaderProvider;
  }

  public static MembersInjector create(Provider booksDalProvider,
      Provider imageDownloaderProvider) {
    return new ScannerBulkEditFragment_MembersInjector(booksDalProvider, imageDownloaderProvider);
  }

  @Override
  public void injectMembers(ScannerBulkEditFragment instance) {
    // The Provider fields are raw, so get() returns Object and each value is cast here; a provider
    // yielding another type throws ClassCastException.
    injectBooksDal(instance, (ScannedBooksDal) booksDalProvider.get());
    injectImageDownloader(instance, (ImageDownloader) imageDownloaderProvider.get());
  }

  public static void injectBooksDal(ScannerBulkEditFragment instance, ScannedBooksDal booksDal) {
    instance.booksDal = booksDal;
  }

  public static void injectImageDownloader(ScannerBulkEditFragment instance,
      ImageDownloader imageDownloader) {
    instance.imageDownloader = imageDownloader;
  }
}
