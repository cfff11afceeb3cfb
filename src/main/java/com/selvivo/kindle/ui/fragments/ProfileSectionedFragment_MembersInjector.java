/*
 * Dagger MembersInjector for ProfileSectionedFragment. It holds three providers and, on each
 * injectMembers call, takes one value from each and writes it into the fragment. The
 * user-targeting fetcher and the bundle-size reporter are set through
 * SectionListFragment_MembersInjector, because those fields belong to the base section-list
 * fragment. The weblab manager is set directly by this class.
 */
package com.selvivo.kindle.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.kindle.utils.UserTargetingFetcher;

import com.selvivo.kindle.weblab.WeblabManager;

import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;

import com.selvivo.android.util.BundleSizeReporter;

public final class ProfileSectionedFragment_MembersInjector implements MembersInjector<ProfileSectionedFragment> {
    private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;
    private final Provider<BundleSizeReporter> bundleSizeReporterProvider;
    private final Provider<WeblabManager> weblabManagerProvider;

    public ProfileSectionedFragment_MembersInjector(Provider<UserTargetingFetcher> provider, Provider<BundleSizeReporter> provider2, Provider<WeblabManager> provider3) {
        this.userTargetingFetcherProvider = provider;
        this.bundleSizeReporterProvider = provider2;
        this.weblabManagerProvider = provider3;
    }

    public static MembersInjector<ProfileSectionedFragment> create(Provider<UserTargetingFetcher> provider, Provider<BundleSizeReporter> provider2, Provider<WeblabManager> provider3) {
        return new ProfileSectionedFragment_MembersInjector(provider, provider2, provider3);
    }

    /**
     * Each call asks every provider for a value again. The inherited fields are filled first, then
     * the fragment's own weblabManager.
     */
    public void injectMembers(ProfileSectionedFragment profileSectionedFragment) {
        SectionListFragment_MembersInjector.injectUserTargetingFetcher(profileSectionedFragment, this.userTargetingFetcherProvider.get());
        SectionListFragment_MembersInjector.injectBundleSizeReporter(profileSectionedFragment, this.bundleSizeReporterProvider.get());
        injectWeblabManager(profileSectionedFragment, this.weblabManagerProvider.get());
    }

    /**
     * Writes the package-visible weblabManager field directly, so this class has to stay in the
     * fragment's package. A null argument is stored as it is.
     */
    public static void injectWeblabManager(ProfileSectionedFragment profileSectionedFragment, WeblabManager weblabManager) {
        profileSectionedFragment.weblabManager = weblabManager;
    }
}
