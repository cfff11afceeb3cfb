/*
 * Fills five fields of a FindFriendsFragment from five providers. injectMembers first sets the
 * three fields declared on BaseFriendsFragment, through BaseFriendsFragment_MembersInjector. It
 * then sets the fragment's own analyticsReporter and profileProvider through the local static
 * setters. The two analytics providers and the two profile providers feed separate fields.
 * analyticsReporterProvider and currentProfileProvider go to the base class, while
 * analyticsReporterProvider2 and profileProvider go to this class.
 */
package com.selvivo.kindle.ui.fragments;

import com.selvivo.kindle.weblab.WeblabManager;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class FindFriendsFragment_MembersInjector implements MembersInjector {
    private final Provider analyticsReporterProvider;
    private final Provider analyticsReporterProvider2;
    private final Provider currentProfileProvider;
    private final Provider injectedWeblabManagerProvider;
    private final Provider profileProvider;

    /**
     * Casts to FindFriendsFragment; any other object throws ClassCastException.
     */
    public void injectMembers(Object object) {
        injectMembers((FindFriendsFragment) object);
    }

    public void injectMembers(FindFriendsFragment instance) {
        BaseFriendsFragment_MembersInjector.injectAnalyticsReporter(instance, (AnalyticsReporter) this.analyticsReporterProvider.get());
        BaseFriendsFragment_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) this.currentProfileProvider.get());
        BaseFriendsFragment_MembersInjector.injectInjectedWeblabManager(instance, (WeblabManager) this.injectedWeblabManagerProvider.get());
        injectAnalyticsReporter(instance, (AnalyticsReporter) this.analyticsReporterProvider2.get());
        injectProfileProvider(instance, (CurrentProfileProvider) this.profileProvider.get());
    }

    /**
     * Parameters map to fields in order: the first to analyticsReporterProvider, the second to
     * currentProfileProvider, the third to injectedWeblabManagerProvider, the fourth to
     * analyticsReporterProvider2, and the fifth to profileProvider. create passes them through
     * unchanged.
     */
    public FindFriendsFragment_MembersInjector(Provider analyticsReporterProvider2, Provider currentProfileProvider2, Provider injectedWeblabManagerProvider2, Provider analyticsReporterProvider3, Provider profileProvider2) {
        this.analyticsReporterProvider = analyticsReporterProvider2;
        this.currentProfileProvider = currentProfileProvider2;
        this.injectedWeblabManagerProvider = injectedWeblabManagerProvider2;
        this.analyticsReporterProvider2 = analyticsReporterProvider3;
        this.profileProvider = profileProvider2;
    }

    public static MembersInjector create(Provider analyticsReporterProvider2, Provider currentProfileProvider2, Provider injectedWeblabManagerProvider2, Provider analyticsReporterProvider3, Provider profileProvider2) {
        return new FindFriendsFragment_MembersInjector(analyticsReporterProvider2, currentProfileProvider2, injectedWeblabManagerProvider2, analyticsReporterProvider3, profileProvider2);
    }

    public static void injectAnalyticsReporter(FindFriendsFragment instance, AnalyticsReporter analyticsReporter) {
        instance.analyticsReporter = analyticsReporter;
    }

    public static void injectProfileProvider(FindFriendsFragment instance, CurrentProfileProvider profileProvider2) {
        instance.profileProvider = profileProvider2;
    }
}
