/*
 * Dagger MembersInjector for MyBooksSectionListFragment. It holds providers for the user-targeting
 * fetcher, the bundle size reporter and the weblab manager. injectMembers asks each provider for a
 * value and stores it in the fragment, using SectionListFragment_MembersInjector for the two
 * fields the fragment inherits.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.kindle.utils.UserTargetingFetcher;

import com.selvivo.kindle.weblab.WeblabManager;

import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;

import com.selvivo.android.util.BundleSizeReporter;

public final class MyBooksSectionListFragment_MembersInjector implements MembersInjector<MyBooksSectionListFragment> {
    private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;
    private final Provider<BundleSizeReporter> bundleSizeReporterProvider;
    private final Provider<WeblabManager> weblabManagerProvider;

    public MyBooksSectionListFragment_MembersInjector(Provider<UserTargetingFetcher> provider, Provider<BundleSizeReporter> provider2, Provider<WeblabManager> provider3) {
        this.userTargetingFetcherProvider = provider;
        this.bundleSizeReporterProvider = provider2;
        this.weblabManagerProvider = provider3;
    }

    public static MembersInjector<MyBooksSectionListFragment> create(Provider<UserTargetingFetcher> provider, Provider<BundleSizeReporter> provider2, Provider<WeblabManager> provider3) {
        return new MyBooksSectionListFragment_MembersInjector(provider, provider2, provider3);
    }

    /**
     * New values are requested on every call. The weblab manager is set last, and
     * getAnalyticsPageMetric treats it as absent until it is set.
     */
    public void injectMembers(MyBooksSectionListFragment myBooksSectionListFragment) {
        SectionListFragment_MembersInjector.injectUserTargetingFetcher(myBooksSectionListFragment, this.userTargetingFetcherProvider.get());
        SectionListFragment_MembersInjector.injectBundleSizeReporter(myBooksSectionListFragment, this.bundleSizeReporterProvider.get());
        injectWeblabManager(myBooksSectionListFragment, this.weblabManagerProvider.get());
    }

    /**
     * Assigns the package-visible field directly, which is why this injector sits in the mybooks
     * package.
     */
    public static void injectWeblabManager(MyBooksSectionListFragment myBooksSectionListFragment, WeblabManager weblabManager) {
        myBooksSectionListFragment.weblabManager = weblabManager;
    }
}
