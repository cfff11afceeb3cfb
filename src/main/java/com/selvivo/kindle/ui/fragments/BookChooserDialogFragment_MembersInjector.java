/*
 * Fills the image downloader and analytics reporter fields of an existing
 * BookChooserDialogFragment from Dagger providers. injectMembers gets a value from each provider
 * on every call and assigns the image downloader first, then the reporter, using the static
 * setters, which callers can also use one field at a time.
 */
package com.selvivo.kindle.ui.fragments;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

import com.selvivo.kindle.imagehandler.ImageDownloader;

import javax.inject.Provider;

public final class BookChooserDialogFragment_MembersInjector implements MembersInjector<BookChooserDialogFragment> {
  private final Provider<ImageDownloader> imageDownloaderProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  @Override
  public void injectMembers(BookChooserDialogFragment instance) {
    injectImageDownloader(instance, imageDownloaderProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  /**
   * The argument order matches create: the image downloader provider first, then the analytics
   * reporter provider.
   */
  public BookChooserDialogFragment_MembersInjector(Provider<ImageDownloader> imageDownloaderProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.imageDownloaderProvider = imageDownloaderProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<BookChooserDialogFragment> create(
      Provider<ImageDownloader> imageDownloaderProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new BookChooserDialogFragment_MembersInjector(imageDownloaderProvider, analyticsReporterProvider);
  }

  public static void injectAnalyticsReporter(BookChooserDialogFragment instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectImageDownloader(BookChooserDialogFragment instance,
      ImageDownloader imageDownloader) {
    // Writes the field directly and replaces whatever it held before.
    instance.imageDownloader = imageDownloader;
  }
}
