/*
 * Dagger members injector that fills the two reporter fields of a ReadDatePickerDialogFragment.
 * create only wraps the two providers. injectMembers asks each provider for a value on every call
 * and hands it to the matching static inject method. That method writes the fragment's field
 * directly, so those fields must stay visible within this package.
 */
package com.selvivo.kindle.ui.fragments;


import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.selvivo.android.util.BundleSizeReporter;

public final class ReadDatePickerDialogFragment_MembersInjector implements MembersInjector<ReadDatePickerDialogFragment> {

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  public ReadDatePickerDialogFragment_MembersInjector(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {

    this.analyticsReporterProvider = analyticsReporterProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
  }

  public static MembersInjector<ReadDatePickerDialogFragment> create(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {

    return new ReadDatePickerDialogFragment_MembersInjector(
        analyticsReporterProvider,
        bundleSizeReporterProvider);
  }

  @Override
  public void injectMembers(ReadDatePickerDialogFragment instance) {

    // Each injection takes a fresh get() from each provider, analytics reporter first and bundle
    // size reporter second. Either static inject method can also be called on its own to set just
    // that one field.
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
  }

  public static void injectAnalyticsReporter(
      ReadDatePickerDialogFragment instance, AnalyticsReporter analyticsReporter) {

    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectBundleSizeReporter(
      ReadDatePickerDialogFragment instance, BundleSizeReporter bundleSizeReporter) {

    instance.bundleSizeReporter = bundleSizeReporter;
  }
}
