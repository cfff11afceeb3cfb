/*
 * Fills four dependency fields of a FeedSectionedFragment from the providers passed to create or
 * the constructor. injectMembers first sets the two fields inherited from SectionListFragment,
 * through SectionListFragment_MembersInjector. It then sets the fragment's own preferenceManager
 * and injectedWeblabManager through the local static setters. Each provider is asked for a value
 * on every injectMembers call. The constructor and create take the providers in the same order
 * injectMembers reads them. A provider passed in the wrong slot fails at the matching cast with
 * ClassCastException.
 */
package com.selvivo.kindle.ui.fragments;

import com.selvivo.kindle.weblab.WeblabManager;

import com.selvivo.kindle.utils.UserTargetingFetcher;

import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.android.util.PreferenceManager;

import dagger.MembersInjector;

import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;

import javax.inject.Provider;

public final class FeedSectionedFragment_MembersInjector implements MembersInjector {
    private final Provider bundleSizeReporterProvider;
    private final Provider injectedWeblabManagerProvider;
    private final Provider preferenceManagerProvider;
    private final Provider userTargetingFetcherProvider;

    /**
     * Casts to FeedSectionedFragment; any other object throws ClassCastException.
     */
    public void injectMembers(Object object) {
        injectMembers((FeedSectionedFragment) object);
    }

    public void injectMembers(FeedSectionedFragment instance) {
        SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, (UserTargetingFetcher) this.userTargetingFetcherProvider.get());
        SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, (BundleSizeReporter) this.bundleSizeReporterProvider.get());
        injectPreferenceManager(instance, (PreferenceManager) this.preferenceManagerProvider.get());
        injectInjectedWeblabManager(instance, (WeblabManager) this.injectedWeblabManagerProvider.get());
    }

    /**
     * The providers are stored as given, and none is invoked until injectMembers runs.
     */
    public FeedSectionedFragment_MembersInjector(Provider userTargetingFetcherProvider, Provider bundleSizeReporterProvider, Provider preferenceManagerProvider, Provider injectedWeblabManagerProvider) {
        this.userTargetingFetcherProvider = userTargetingFetcherProvider;
        this.bundleSizeReporterProvider = bundleSizeReporterProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.injectedWeblabManagerProvider = injectedWeblabManagerProvider;
    }

    public static MembersInjector create(Provider userTargetingFetcherProvider, Provider bundleSizeReporterProvider, Provider preferenceManagerProvider, Provider injectedWeblabManagerProvider) {
        return new FeedSectionedFragment_MembersInjector(userTargetingFetcherProvider, bundleSizeReporterProvider, preferenceManagerProvider, injectedWeblabManagerProvider);
    }

    public static void injectInjectedWeblabManager(FeedSectionedFragment instance, WeblabManager injectedWeblabManager) {
        instance.injectedWeblabManager = injectedWeblabManager;
    }

    public static void injectPreferenceManager(FeedSectionedFragment instance, PreferenceManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }
}
