package com.selvivo.kindle.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.kindle.utils.UserTargetingFetcher;

import com.selvivo.kindle.raltetra.RaltetraManager;

import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;

import com.selvivo.android.util.BundleSizeReporter;

/**
 * Fills the injected fields of a ProfileSectionedFragment from three providers; the first two
 * fields belong to the section-list base type.
 */
public final class ProfileSectionedFragment_MembersInjector implements MembersInjector<ProfileSectionedFragment> {
    private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;
    private final Provider<BundleSizeReporter> bundleSizeReporterProvider;
    private final Provider<RaltetraManager> raltetraManagerProvider;

    public ProfileSectionedFragment_MembersInjector(Provider<UserTargetingFetcher> provider, Provider<BundleSizeReporter> provider2, Provider<RaltetraManager> provider3) {
        this.userTargetingFetcherProvider = provider;
        this.bundleSizeReporterProvider = provider2;
        this.raltetraManagerProvider = provider3;
    }

    public static MembersInjector<ProfileSectionedFragment> create(Provider<UserTargetingFetcher> provider, Provider<BundleSizeReporter> provider2, Provider<RaltetraManager> provider3) {
        return new ProfileSectionedFragment_MembersInjector(provider, provider2, provider3);
    }

    /**
     * Each provider is asked once per call, so every injection gets whatever get() hands back at
     * that moment. Order follows base fields first, then the fragment's own field.
     */
    public void injectMembers(ProfileSectionedFragment profileSectionedFragment) {
        SectionListFragment_MembersInjector.injectUserTargetingFetcher(profileSectionedFragment, this.userTargetingFetcherProvider.get());
        SectionListFragment_MembersInjector.injectBundleSizeReporter(profileSectionedFragment, this.bundleSizeReporterProvider.get());
        injectRaltetraManager(profileSectionedFragment, this.raltetraManagerProvider.get());
    }

    /**
     * Sets the field directly, so raltetraManager must stay non-private and in this package.
     */
    public static void injectRaltetraManager(ProfileSectionedFragment profileSectionedFragment, RaltetraManager raltetraManager) {
        profileSectionedFragment.raltetraManager = raltetraManager;
    }
}
