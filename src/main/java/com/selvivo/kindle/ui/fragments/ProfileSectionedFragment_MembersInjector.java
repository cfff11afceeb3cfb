package com.selvivo.kindle.ui.fragments;

import D4.b_2;

import L4.a_2;

import app.common2.UserTargetingFetcher;

import raltetra.RaltetraManager;

import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;

import com.selvivo.android.util.BundleSizeReporter;

/**
 * Fills the injected fields of a ProfileSectionedFragment from three providers; the first two
 * fields belong to the section-list base type.
 */
public final class ProfileSectionedFragment_MembersInjector implements b_2<ProfileSectionedFragment> {
    private final a_2<UserTargetingFetcher> userTargetingFetcherProvider;
    private final a_2<BundleSizeReporter> bundleSizeReporterProvider;
    private final a_2<RaltetraManager> raltetraManagerProvider;

    public ProfileSectionedFragment_MembersInjector(a_2<UserTargetingFetcher> provider, a_2<BundleSizeReporter> provider2, a_2<RaltetraManager> provider3) {
        this.userTargetingFetcherProvider = provider;
        this.bundleSizeReporterProvider = provider2;
        this.raltetraManagerProvider = provider3;
    }

    public static b_2<ProfileSectionedFragment> create(a_2<UserTargetingFetcher> provider, a_2<BundleSizeReporter> provider2, a_2<RaltetraManager> provider3) {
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
