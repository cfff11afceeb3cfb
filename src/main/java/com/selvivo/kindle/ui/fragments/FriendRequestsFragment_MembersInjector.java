/*
 * Sets three fields of a FriendRequestsFragment. The two declared on SectionListFragment are set
 * first, through SectionListFragment_MembersInjector. The fragment's own currentProfileProvider is
 * set last, through injectCurrentProfileProvider. The constructor or create stores the providers,
 * and each one is asked once per injectMembers call, in that order.
 */
package com.selvivo.kindle.ui.fragments;

import com.selvivo.kindle.utils.UserTargetingFetcher;

import com.selvivo.android.util.BundleSizeReporter;

import dagger.MembersInjector;

import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class FriendRequestsFragment_MembersInjector implements MembersInjector {
    private final Provider bundleSizeReporterProvider;
    private final Provider currentProfileProvider;
    private final Provider userTargetingFetcherProvider;

    /**
     * Casts to FriendRequestsFragment; any other object throws ClassCastException.
     */
    public void injectMembers(Object object) {
        injectMembers((FriendRequestsFragment) object);
    }

    public void injectMembers(FriendRequestsFragment instance) {
        SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, (UserTargetingFetcher) this.userTargetingFetcherProvider.get());
        SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, (BundleSizeReporter) this.bundleSizeReporterProvider.get());
        injectCurrentProfileProvider(instance, (CurrentProfileProvider) this.currentProfileProvider.get());
    }

    /**
     * Parameter order matches the order in which injectMembers reads the providers. A provider in
     * the wrong slot fails at its cast in injectMembers.
     */
    public FriendRequestsFragment_MembersInjector(Provider userTargetingFetcherProvider, Provider bundleSizeReporterProvider, Provider currentProfileProvider) {
        this.userTargetingFetcherProvider = userTargetingFetcherProvider;
        this.bundleSizeReporterProvider = bundleSizeReporterProvider;
        this.currentProfileProvider = currentProfileProvider;
    }

    public static MembersInjector create(Provider userTargetingFetcherProvider, Provider bundleSizeReporterProvider, Provider currentProfileProvider) {
        return new FriendRequestsFragment_MembersInjector(userTargetingFetcherProvider, bundleSizeReporterProvider, currentProfileProvider);
    }

    public static void injectCurrentProfileProvider(FriendRequestsFragment instance, CurrentProfileProvider currentProfileProvider) {
        instance.currentProfileProvider = currentProfileProvider;
    }
}
