/*
 * Supplies AskQuestionFragment with its BundleSizeReporter. It keeps the Provider passed to it,
 * and on each injectMembers call takes one instance from it and writes it into the fragment's
 * package-visible field.
 */
package com.selvivo.kindle.ui.fragments;

import com.selvivo.android.util.BundleSizeReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AskQuestionFragment_MembersInjector implements MembersInjector<AskQuestionFragment> {
  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  public AskQuestionFragment_MembersInjector(Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
  }

  public static MembersInjector<AskQuestionFragment> create(
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    return new AskQuestionFragment_MembersInjector(bundleSizeReporterProvider);
  }

  @Override
  public void injectMembers(AskQuestionFragment instance) {
    // The provider is queried on every call, so each injected fragment gets whatever instance the
    // provider returns at that moment.
    injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
  }

  public static void injectBundleSizeReporter(AskQuestionFragment instance,
      BundleSizeReporter bundleSizeReporter) {
    instance.bundleSizeReporter = bundleSizeReporter;
  }
}
