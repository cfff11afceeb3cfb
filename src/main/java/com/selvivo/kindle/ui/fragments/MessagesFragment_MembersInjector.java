package com.selvivo.kindle.ui.fragments;

import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.android.util.BundleSizeReporter;

import com.selvivo.kindle.utils.UserTargetingFetcher;

/**
 * Fills the fields of MessagesFragment, first those declared on SectionListFragment through its
 * injector, then this class's own bundleSizeReporter.
 */
public final class MessagesFragment_MembersInjector implements MembersInjector<MessagesFragment> {
  private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;

  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  private final Provider<BundleSizeReporter> fragmentBundleSizeReporterProvider;

  public MessagesFragment_MembersInjector(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider,
      Provider<BundleSizeReporter> fragmentBundleSizeReporterProvider) {
    this.userTargetingFetcherProvider = userTargetingFetcherProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
    this.fragmentBundleSizeReporterProvider = fragmentBundleSizeReporterProvider;
  }

  public static MembersInjector<MessagesFragment> create(
      Provider<UserTargetingFetcher> userTargetingFetcherProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider,
      Provider<BundleSizeReporter> fragmentBundleSizeReporterProvider) {
    return new MessagesFragment_MembersInjector(userTargetingFetcherProvider, bundleSizeReporterProvider, fragmentBundleSizeReporterProvider);
  }

  public static void injectBundleSizeReporter(MessagesFragment instance,
      BundleSizeReporter bundleSizeReporter) {
    // Assigned directly, which works because the field is package-private and this class shares
    // its package.
    instance.bundleSizeReporter = bundleSizeReporter;
  }

  @Override
  public void injectMembers(MessagesFragment instance) {
    SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
    SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
    // Two BundleSizeReporter providers are kept apart. One feeds the SectionListFragment field;
    // this one feeds the field declared on MessagesFragment.
    MessagesFragment_MembersInjector.injectBundleSizeReporter(instance, fragmentBundleSizeReporterProvider.get());
  }
}
