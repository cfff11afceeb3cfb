/*
 * Fills a ScannerFragment's ScannedBooksDal and BundleSizeReporter fields from the two providers
 * given at construction. injectMembers asks each provider for a value on every call, data access
 * first and then the reporter. Each value goes through a static setter that writes the field
 * directly, and either setter can be used on its own.
 */
package com.selvivo.kindle.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.kindle.dataaccess.ScannedBooksDal;

import com.selvivo.android.util.BundleSizeReporter;

public final class ScannerFragment_MembersInjector implements MembersInjector<ScannerFragment> {
  private final Provider booksDalProvider;

  private final Provider bundleSizeReporterProvider;

  public ScannerFragment_MembersInjector(Provider booksDalProvider,
      Provider bundleSizeReporterProvider) {
    this.booksDalProvider = booksDalProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
  }

  public static MembersInjector create(Provider booksDalProvider,
      Provider bundleSizeReporterProvider) {
    return new ScannerFragment_MembersInjector(booksDalProvider, bundleSizeReporterProvider);
  }

  @Override
  public void injectMembers(ScannerFragment instance) {
    // Raw providers return Object, so each value is cast; a provider yielding the wrong type
    // throws ClassCastException at this point.
    injectBooksDal(instance, (ScannedBooksDal) booksDalProvider.get());
    injectBundleSizeReporter(instance, (BundleSizeReporter) bundleSizeReporterProvider.get());
  }

  /**
   * Writes the package-visible field without any null check, so a null from the provider is stored
   * as is.
   */
  public static void injectBooksDal(ScannerFragment instance, ScannedBooksDal booksDal) {
    instance.booksDal = booksDal;
  }

  public static void injectBundleSizeReporter(ScannerFragment instance,
      BundleSizeReporter bundleSizeReporter) {
    instance.bundleSizeReporter = bundleSizeReporter;
  }
}
