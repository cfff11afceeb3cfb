package com.selvivo.kindle.ui.sections;

import com.selvivo.kindle.raltetra.RaltetraManager;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

/**
 * Sets the profile provider and RaltetraManager fields of ReadingActivitySection directly from the
 * two providers.
 */
public final class ReadingActivitySection_MembersInjector implements MembersInjector<ReadingActivitySection> {
    private final Provider<CurrentProfileProvider> currentProfileProvider;
    private final Provider<RaltetraManager> raltetraManagerProvider;

    public ReadingActivitySection_MembersInjector(Provider<CurrentProfileProvider> currentProfileProvider, Provider<RaltetraManager> raltetraManagerProvider) {
        this.currentProfileProvider = currentProfileProvider;
        this.raltetraManagerProvider = raltetraManagerProvider;
    }

    public static MembersInjector<ReadingActivitySection> create(Provider<CurrentProfileProvider> currentProfileProvider, Provider<RaltetraManager> raltetraManagerProvider) {
        return new ReadingActivitySection_MembersInjector(currentProfileProvider, raltetraManagerProvider);
    }

    /**
     * Both providers are asked again on every call, so the instance receives whatever they return
     * at that moment.
     */
    public void injectMembers(ReadingActivitySection instance) {
        injectCurrentProfileProvider(instance, (CurrentProfileProvider) this.currentProfileProvider.get());
        injectRaltetraManager(instance, (RaltetraManager) this.raltetraManagerProvider.get());
    }

    public static void injectCurrentProfileProvider(ReadingActivitySection instance, CurrentProfileProvider currentProfileProvider) {
        instance.currentProfileProvider = currentProfileProvider;
    }

    public static void injectRaltetraManager(ReadingActivitySection instance, RaltetraManager raltetraManager) {
        instance.raltetraManager = raltetraManager;
    }
}
