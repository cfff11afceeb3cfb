/*
 * Fills the one BundleSizeReporter field of a SearchFragment from the provider given at
 * construction, asking that provider for a value on each injectMembers call. The static setter
 * writes the package-visible field directly and can be used without an injector instance.
 */
package com.selvivo.kindle.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.android.util.BundleSizeReporter;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider bundleSizeReporterProvider;

  public SearchFragment_MembersInjector(Provider bundleSizeReporterProvider) {
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
  }

  public static MembersInjector create(Provider bundleSizeReporterProvider) {
    return new SearchFragment_MembersInjector(bundleSizeReporterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Raw provider, so the value is cast; a wrong type throws ClassCastException.
    injectBundleSizeReporter(instance, (BundleSizeReporter) bundleSizeReporterProvider.get());
  }

  public static void injectBundleSizeReporter(SearchFragment instance,
      BundleSizeReporter bundleSizeReporter) {
    instance.bundleSizeReporter = bundleSizeReporter;
  }
}
