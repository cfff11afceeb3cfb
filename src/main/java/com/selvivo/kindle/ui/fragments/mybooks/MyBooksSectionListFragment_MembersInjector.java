package com.selvivo.kindle.ui.fragments.mybooks;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.kindle.utils.UserTargetingFetcher;

import com.selvivo.kindle.raltetra.RaltetraManager;

import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;

import com.selvivo.android.util.BundleSizeReporter;

/**
 * Fills the injected fields of a MyBooksSectionListFragment; it must run before
 * getAnalyticsPageMetric, which reads raltetraManager.
 */
public final class MyBooksSectionListFragment_MembersInjector implements MembersInjector<MyBooksSectionListFragment> {
    private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;
    private final Provider<BundleSizeReporter> bundleSizeReporterProvider;
    private final Provider<RaltetraManager> raltetraManagerProvider;

    public MyBooksSectionListFragment_MembersInjector(Provider<UserTargetingFetcher> provider, Provider<BundleSizeReporter> provider2, Provider<RaltetraManager> provider3) {
        this.userTargetingFetcherProvider = provider;
        this.bundleSizeReporterProvider = provider2;
        this.raltetraManagerProvider = provider3;
    }

    public static MembersInjector<MyBooksSectionListFragment> create(Provider<UserTargetingFetcher> provider, Provider<BundleSizeReporter> provider2, Provider<RaltetraManager> provider3) {
        return new MyBooksSectionListFragment_MembersInjector(provider, provider2, provider3);
    }

    /**
     * Inherited base fields are set before raltetraManager, each from a single get() call on its
     * provider.
     */
    public void injectMembers(MyBooksSectionListFragment myBooksSectionListFragment) {
        SectionListFragment_MembersInjector.injectUserTargetingFetcher(myBooksSectionListFragment, this.userTargetingFetcherProvider.get());
        SectionListFragment_MembersInjector.injectBundleSizeReporter(myBooksSectionListFragment, this.bundleSizeReporterProvider.get());
        injectRaltetraManager(myBooksSectionListFragment, this.raltetraManagerProvider.get());
    }

    /**
     * Writes the package-visible field directly, so renaming or hiding it breaks this injector.
     */
    public static void injectRaltetraManager(MyBooksSectionListFragment myBooksSectionListFragment, RaltetraManager raltetraManager) {
        myBooksSectionListFragment.raltetraManager = raltetraManager;
    }
}
