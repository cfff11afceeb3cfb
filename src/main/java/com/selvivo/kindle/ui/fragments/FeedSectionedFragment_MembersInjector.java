package com.selvivo.kindle.ui.fragments;

import com.selvivo.kindle.raltetra.RaltetraManager;

import com.selvivo.kindle.utils.UserTargetingFetcher;

import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.android.util.PreferenceManager;

import dagger.MembersInjector;

import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Injects a FeedSectionedFragment with the two SectionListFragment fields plus its own
 * preferenceManager and injectedRaltetraManager.
 */
public final class FeedSectionedFragment_MembersInjector implements MembersInjector {
    private final Provider bundleSizeReporterProvider;
    private final Provider injectedRaltetraManagerProvider;
    private final Provider preferenceManagerProvider;
    private final Provider userTargetingFetcherProvider;

    public void injectMembers(Object object) {
        injectMembers((FeedSectionedFragment) object);
    }

    /**
     * Superclass fields are set before the subclass fields, in the same order as the constructor
     * parameters.
     */
    public void injectMembers(FeedSectionedFragment instance) {
        SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, (UserTargetingFetcher) this.userTargetingFetcherProvider.get());
        SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, (BundleSizeReporter) this.bundleSizeReporterProvider.get());
        injectPreferenceManager(instance, (PreferenceManager) this.preferenceManagerProvider.get());
        injectInjectedRaltetraManager(instance, (RaltetraManager) this.injectedRaltetraManagerProvider.get());
    }

    /**
     * The order is userTargetingFetcher, bundleSizeReporter, preferenceManager,
     * injectedRaltetraManager. create() passes the providers through unchanged, so callers must keep
     * this order.
     */
    public FeedSectionedFragment_MembersInjector(Provider userTargetingFetcherProvider, Provider bundleSizeReporterProvider, Provider preferenceManagerProvider, Provider injectedRaltetraManagerProvider) {
        this.userTargetingFetcherProvider = userTargetingFetcherProvider;
        this.bundleSizeReporterProvider = bundleSizeReporterProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.injectedRaltetraManagerProvider = injectedRaltetraManagerProvider;
    }

    public static MembersInjector create(Provider userTargetingFetcherProvider, Provider bundleSizeReporterProvider, Provider preferenceManagerProvider, Provider injectedRaltetraManagerProvider) {
        return new FeedSectionedFragment_MembersInjector(userTargetingFetcherProvider, bundleSizeReporterProvider, preferenceManagerProvider, injectedRaltetraManagerProvider);
    }

    /**
     * Writes the fragment's field named injectedRaltetraManager. The setter name follows that field
     * name.
     */
    public static void injectInjectedRaltetraManager(FeedSectionedFragment instance, RaltetraManager injectedRaltetraManager) {
        instance.injectedRaltetraManager = injectedRaltetraManager;
    }

    public static void injectPreferenceManager(FeedSectionedFragment instance, PreferenceManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }
}
