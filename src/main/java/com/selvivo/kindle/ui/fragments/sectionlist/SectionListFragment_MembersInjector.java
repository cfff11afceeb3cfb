/*
 * Sets the injected userTargetingFetcher and bundleSizeReporter fields of a SectionListFragment.
 * Each field has a static inject method that can be used on its own. injectMembers asks each
 * provider for a value on every call, assigning the fetcher first and the reporter second. Note
 * that the constructor and create take the user-targeting provider before the bundle-size
 * provider.
 */
package com.selvivo.kindle.ui.fragments.sectionlist;

import com.selvivo.android.util.BundleSizeReporter;
import dagger.MembersInjector;
import javax.inject.Provider;

import com.selvivo.kindle.utils.UserTargetingFetcher;

public final class SectionListFragment_MembersInjector implements MembersInjector<SectionListFragment> {
    private final Provider<BundleSizeReporter> bundleSizeReporterProvider;
    private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;

    public SectionListFragment_MembersInjector(Provider<UserTargetingFetcher> userTargetingFetcherProvider, Provider<BundleSizeReporter> bundleSizeReporterProvider) {
        this.userTargetingFetcherProvider = userTargetingFetcherProvider;
        this.bundleSizeReporterProvider = bundleSizeReporterProvider;
    }

    public static MembersInjector<SectionListFragment> create(Provider<UserTargetingFetcher> userTargetingFetcherProvider, Provider<BundleSizeReporter> bundleSizeReporterProvider) {
        return new SectionListFragment_MembersInjector(userTargetingFetcherProvider, bundleSizeReporterProvider);
    }

    public static void injectBundleSizeReporter(SectionListFragment sectionListFragment, BundleSizeReporter bundleSizeReporter) {
        sectionListFragment.bundleSizeReporter = bundleSizeReporter;
    }

    public static void injectUserTargetingFetcher(SectionListFragment sectionListFragment, UserTargetingFetcher userTargetingFetcher) {
        sectionListFragment.userTargetingFetcher = userTargetingFetcher;
    }

    @Override
    public void injectMembers(SectionListFragment sectionListFragment) {
        injectUserTargetingFetcher(sectionListFragment, this.userTargetingFetcherProvider.get());
        injectBundleSizeReporter(sectionListFragment, this.bundleSizeReporterProvider.get());
    }
}
