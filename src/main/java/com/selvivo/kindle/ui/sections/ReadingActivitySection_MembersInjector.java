/*
 * Injects ReadingActivitySection's profile provider and WeblabManager through Dagger's
 * MembersInjector. It keeps one Provider per dependency, in constructor order, and create builds
 * an instance with the same order. injectMembers takes a fresh get() from each provider and
 * assigns the section's currentProfileProvider and then its weblabManager field.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.kindle.weblab.WeblabManager;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class ReadingActivitySection_MembersInjector implements MembersInjector<ReadingActivitySection> {
    private final Provider<CurrentProfileProvider> currentProfileProvider;
    private final Provider<WeblabManager> weblabManagerProvider;

    public ReadingActivitySection_MembersInjector(Provider<CurrentProfileProvider> currentProfileProvider, Provider<WeblabManager> weblabManagerProvider) {
        this.currentProfileProvider = currentProfileProvider;
        this.weblabManagerProvider = weblabManagerProvider;
    }

    public static MembersInjector<ReadingActivitySection> create(Provider<CurrentProfileProvider> currentProfileProvider, Provider<WeblabManager> weblabManagerProvider) {
        return new ReadingActivitySection_MembersInjector(currentProfileProvider, weblabManagerProvider);
    }

    public void injectMembers(ReadingActivitySection instance) {
        injectCurrentProfileProvider(instance, (CurrentProfileProvider) this.currentProfileProvider.get());
        injectWeblabManager(instance, (WeblabManager) this.weblabManagerProvider.get());
    }

    /**
     * The static setters assign a single field directly, without a provider.
     */
    public static void injectCurrentProfileProvider(ReadingActivitySection instance, CurrentProfileProvider currentProfileProvider) {
        instance.currentProfileProvider = currentProfileProvider;
    }

    public static void injectWeblabManager(ReadingActivitySection instance, WeblabManager weblabManager) {
        instance.weblabManager = weblabManager;
    }
}
