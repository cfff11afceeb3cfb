/*
 * Fills the dependency fields of a BookSectionListFragment from three providers passed to create
 * or the constructor. injectMembers asks each provider for a value and writes it into the
 * fragment. The two fields declared on SectionListFragment are set first, through the static
 * helpers of SectionListFragment_MembersInjector. The fragment's own weblabManager field is set
 * last, through injectWeblabManager. Every call to injectMembers asks each provider again, so what
 * the fragment receives depends on how each provider is scoped.
 */
package com.selvivo.kindle.ui.fragments;

import com.selvivo.kindle.weblab.WeblabManager;

import com.selvivo.kindle.utils.UserTargetingFetcher;

import com.selvivo.android.util.BundleSizeReporter;

import dagger.MembersInjector;

import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;

import javax.inject.Provider;

public final class BookSectionListFragment_MembersInjector implements MembersInjector {
    private final Provider bundleSizeReporterProvider;
    private final Provider userTargetingFetcherProvider;
    private final Provider weblabManagerProvider;

    /**
     * This is the untyped entry point of MembersInjector. The cast throws ClassCastException for
     * any object that is not a BookSectionListFragment.
     */
    public void injectMembers(Object object) {
        injectMembers((BookSectionListFragment) object);
    }

    public void injectMembers(BookSectionListFragment instance) {
        SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, (UserTargetingFetcher) this.userTargetingFetcherProvider.get());
        SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, (BundleSizeReporter) this.bundleSizeReporterProvider.get());
        injectWeblabManager(instance, (WeblabManager) this.weblabManagerProvider.get());
    }

    public BookSectionListFragment_MembersInjector(Provider userTargetingFetcherProvider, Provider bundleSizeReporterProvider, Provider weblabManagerProvider) {
        this.userTargetingFetcherProvider = userTargetingFetcherProvider;
        this.bundleSizeReporterProvider = bundleSizeReporterProvider;
        this.weblabManagerProvider = weblabManagerProvider;
    }

    public static MembersInjector create(Provider userTargetingFetcherProvider, Provider bundleSizeReporterProvider, Provider weblabManagerProvider) {
        return new BookSectionListFragment_MembersInjector(userTargetingFetcherProvider, bundleSizeReporterProvider, weblabManagerProvider);
    }

    public static void injectWeblabManager(BookSectionListFragment instance, WeblabManager weblabManager) {
        instance.weblabManager = weblabManager;
    }
}
