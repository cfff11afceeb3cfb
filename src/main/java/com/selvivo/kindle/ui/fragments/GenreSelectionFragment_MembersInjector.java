/*
 * Fills the two injected fields of GenreSelectionFragment. injectMembers pulls one instance from
 * each Provider, the analytics reporter first and the bundle size reporter second. It hands them
 * to static setters that assign the fragment's fields directly, so those fields must be visible
 * within this package.
 */
package com.selvivo.kindle.ui.fragments;

import dagger.MembersInjector;

import com.selvivo.android.util.BundleSizeReporter;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import javax.inject.Provider;

public final class GenreSelectionFragment_MembersInjector implements MembersInjector {
  private final Provider debugReporterProvider;

  private final Provider bundleSizeReporterProvider;

  public GenreSelectionFragment_MembersInjector(
      Provider debugReporterProvider,
      Provider bundleSizeReporterProvider) {
    this.debugReporterProvider = debugReporterProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
  }

  public static MembersInjector create(
      Provider debugReporterProvider,
      Provider bundleSizeReporterProvider) {
    return new GenreSelectionFragment_MembersInjector(debugReporterProvider, bundleSizeReporterProvider);}

  /**
   * Entry point for the raw MembersInjector interface. Any argument that is not a
   * GenreSelectionFragment fails with ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((GenreSelectionFragment) instance);
  }

  public void injectMembers(GenreSelectionFragment instance) {
    // Provider.get runs on every injection, so whether fragments share instances depends on each
    // provider.
    injectDebugReporter(instance, (AnalyticsReporter) debugReporterProvider.get());
    injectBundleSizeReporter(instance, (BundleSizeReporter) bundleSizeReporterProvider.get());
  }

  public static void injectDebugReporter(GenreSelectionFragment instance,
      AnalyticsReporter debugReporter) {
    instance.debugReporter = debugReporter;
  }

  public static void injectBundleSizeReporter(GenreSelectionFragment instance,
      BundleSizeReporter bundleSizeReporter) {
    instance.bundleSizeReporter = bundleSizeReporter;
  }
}
