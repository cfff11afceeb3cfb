package com.selvivo.kindle.ui.fragments;

import com.selvivo.kindle.utils.UserTargetingFetcher;

import com.selvivo.android.util.BundleSizeReporter;

import dagger.MembersInjector;

import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

/**
 * Injects the two SectionListFragment fields and this fragment's own currentProfileProvider.
 */
public final class FriendRequestsFragment_MembersInjector implements MembersInjector {
    private final Provider bundleSizeReporterProvider;
    private final Provider currentProfileProvider;
    private final Provider userTargetingFetcherProvider;

    public void injectMembers(Object object) {
        injectMembers((FriendRequestsFragment) object);
    }

    /**
     * Superclass fields are set first, then currentProfileProvider, each from a fresh get().
     */
    public void injectMembers(FriendRequestsFragment instance) {
        SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, (UserTargetingFetcher) this.userTargetingFetcherProvider.get());
        SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, (BundleSizeReporter) this.bundleSizeReporterProvider.get());
        injectCurrentProfileProvider(instance, (CurrentProfileProvider) this.currentProfileProvider.get());
    }

    /**
     * The order is userTargetingFetcher, bundleSizeReporter, currentProfileProvider, the same as
     * in create().
     */
    public FriendRequestsFragment_MembersInjector(Provider userTargetingFetcherProvider2, Provider bundleSizeReporterProvider2, Provider currentProfileProvider2) {
        this.userTargetingFetcherProvider = userTargetingFetcherProvider2;
        this.bundleSizeReporterProvider = bundleSizeReporterProvider2;
        this.currentProfileProvider = currentProfileProvider2;
    }

    public static MembersInjector create(Provider userTargetingFetcherProvider2, Provider bundleSizeReporterProvider2, Provider currentProfileProvider2) {
        return new FriendRequestsFragment_MembersInjector(userTargetingFetcherProvider2, bundleSizeReporterProvider2, currentProfileProvider2);
    }

    public static void injectCurrentProfileProvider(FriendRequestsFragment instance, CurrentProfileProvider currentProfileProvider2) {
        instance.currentProfileProvider = currentProfileProvider2;
    }
}
