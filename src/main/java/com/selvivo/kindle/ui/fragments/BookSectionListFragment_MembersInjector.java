package com.selvivo.kindle.ui.fragments;

import com.selvivo.kindle.raltetra.RaltetraManager;

import com.selvivo.kindle.utils.UserTargetingFetcher;

import com.selvivo.android.util.BundleSizeReporter;

import dagger.MembersInjector;

import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a BookSectionListFragment from the three providers passed at
 * construction.
 */
public final class BookSectionListFragment_MembersInjector implements MembersInjector {
    private final Provider bundleSizeReporterProvider;
    private final Provider userTargetingFetcherProvider;
    private final Provider raltetraManagerProvider;

    public void injectMembers(Object object) {
        injectMembers((BookSectionListFragment) object);
    }

    /**
     * Fields inherited from SectionListFragment are set first, then this class's own
     * raltetraManager. Each call takes a fresh get() from every provider.
     */
    public void injectMembers(BookSectionListFragment instance) {
        SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, (UserTargetingFetcher) this.userTargetingFetcherProvider.get());
        SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, (BundleSizeReporter) this.bundleSizeReporterProvider.get());
        injectRaltetraManager(instance, (RaltetraManager) this.raltetraManagerProvider.get());
    }

    /**
     * Provider order must match create(). A provider of the wrong type in a slot fails with
     * ClassCastException only when injectMembers runs.
     */
    public BookSectionListFragment_MembersInjector(Provider userTargetingFetcherProvider, Provider bundleSizeReporterProvider, Provider raltetraManagerProvider) {
        this.userTargetingFetcherProvider = userTargetingFetcherProvider;
        this.bundleSizeReporterProvider = bundleSizeReporterProvider;
        this.raltetraManagerProvider = raltetraManagerProvider;
    }

    public static MembersInjector create(Provider userTargetingFetcherProvider, Provider bundleSizeReporterProvider, Provider raltetraManagerProvider) {
        return new BookSectionListFragment_MembersInjector(userTargetingFetcherProvider, bundleSizeReporterProvider, raltetraManagerProvider);
    }

    public static void injectRaltetraManager(BookSectionListFragment instance, RaltetraManager raltetraManager) {
        instance.raltetraManager = raltetraManager;
    }
}
