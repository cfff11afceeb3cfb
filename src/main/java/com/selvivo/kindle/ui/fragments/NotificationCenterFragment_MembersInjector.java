/*
 * Supplies NotificationCenterFragment's bundleSizeReporter. Each injectMembers call takes one
 * instance from the provider and hands it to the static helper, which writes the package-private
 * field directly. The helper can also be called on its own with an instance supplied by the
 * caller.
 */
package com.selvivo.kindle.ui.fragments;

import com.selvivo.android.util.BundleSizeReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationCenterFragment_MembersInjector implements MembersInjector<NotificationCenterFragment> {
  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  public NotificationCenterFragment_MembersInjector(
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
  }

  public static MembersInjector<NotificationCenterFragment> create(
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    return new NotificationCenterFragment_MembersInjector(bundleSizeReporterProvider);
  }

  public void injectMembers(NotificationCenterFragment instance) {
    injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
  }

  public static void injectBundleSizeReporter(NotificationCenterFragment instance,
      BundleSizeReporter bundleSizeReporter) {
    // A direct field write, so the field cannot be private.
    instance.bundleSizeReporter = bundleSizeReporter;
  }
}
