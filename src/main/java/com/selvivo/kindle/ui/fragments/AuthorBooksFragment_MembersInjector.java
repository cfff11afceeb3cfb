/*
 * Sets the bundleSizeReporter field of an AuthorBooksFragment from a Dagger provider:
 * injectMembers asks the provider for a value on each call and assigns it through the static
 * injectBundleSizeReporter, which can also be called directly.
 */
package com.selvivo.kindle.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.android.util.BundleSizeReporter;

public final class AuthorBooksFragment_MembersInjector implements MembersInjector<AuthorBooksFragment> {
  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  @Override
  public void injectMembers(AuthorBooksFragment instance) {
    injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
  }

  public AuthorBooksFragment_MembersInjector(Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
  }

  public static MembersInjector<AuthorBooksFragment> create(
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    return new AuthorBooksFragment_MembersInjector(bundleSizeReporterProvider);
  }

  public static void injectBundleSizeReporter(AuthorBooksFragment instance,
      BundleSizeReporter bundleSizeReporter) {
    // Writes the package-visible field directly, replacing any earlier value.
    instance.bundleSizeReporter = bundleSizeReporter;
  }
}
