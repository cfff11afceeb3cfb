/*
 * Implements Dagger's MembersInjector for ListopiaTagsAndValneZoSectionListFragment by filling
 * three fields on an already-built fragment from providers kept since construction. injectMembers
 * hands the user targeting fetcher and bundle size reporter to the static helpers of
 * SectionListFragment_MembersInjector, then sets the weblab manager itself.
 */
package com.selvivo.kindle.ui.fragments;

import dagger.MembersInjector;

import com.selvivo.android.util.BundleSizeReporter;

import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;

import javax.inject.Provider;

import com.selvivo.kindle.utils.UserTargetingFetcher;

import com.selvivo.kindle.weblab.WeblabManager;

public final class ListopiaTagsAndValneZoSectionListFragment_MembersInjector implements MembersInjector<ListopiaTagsAndValneZoSectionListFragment> {

    private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;

    private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

    private final Provider<WeblabManager> weblabManagerProvider;

    public ListopiaTagsAndValneZoSectionListFragment_MembersInjector(Provider<UserTargetingFetcher> userTargetingFetcherProvider, Provider<BundleSizeReporter> bundleSizeReporterProvider, Provider<WeblabManager> weblabManagerProvider) {
        this.userTargetingFetcherProvider = userTargetingFetcherProvider;
        this.bundleSizeReporterProvider = bundleSizeReporterProvider;
        this.weblabManagerProvider = weblabManagerProvider;
    }

    /**
     * Equivalent to the constructor; the providers are only stored here, so no dependency is
     * resolved until injectMembers runs.
     */
    public static MembersInjector<ListopiaTagsAndValneZoSectionListFragment> create(Provider<UserTargetingFetcher> userTargetingFetcherProvider, Provider<BundleSizeReporter> bundleSizeReporterProvider, Provider<WeblabManager> weblabManagerProvider) {
        return new ListopiaTagsAndValneZoSectionListFragment_MembersInjector(userTargetingFetcherProvider, bundleSizeReporterProvider, weblabManagerProvider);
    }
    /**
     * Calls get() on every provider each time it runs, so values are resolved at injection time.
     * The two fields handled by SectionListFragment_MembersInjector are set before this class's
     * own field.
     */
    @Override
    public void injectMembers(ListopiaTagsAndValneZoSectionListFragment instance) {
        SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
        SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
        injectWeblabManager(instance, weblabManagerProvider.get());
    }

    /**
     * Assigns the field directly with no null check, so weblabManager must stay accessible from
     * this package.
     */
    public static void injectWeblabManager(ListopiaTagsAndValneZoSectionListFragment instance,
                                           WeblabManager weblabManager) {
        instance.weblabManager = weblabManager;
    }
}
