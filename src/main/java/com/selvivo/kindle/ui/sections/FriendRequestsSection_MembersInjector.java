/*
 * Dagger members injector that fills FriendRequestsSection's package-private
 * currentProfileProvider and preferenceManager fields. injectMembers takes one instance from each
 * provider and assigns them through the static inject methods, profile provider first. Those
 * static methods can also be called directly on an existing instance.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.android.util.PreferenceManager;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class FriendRequestsSection_MembersInjector implements MembersInjector<FriendRequestsSection> {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public FriendRequestsSection_MembersInjector(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(FriendRequestsSection instance) {
    // get() is called on each provider for every injection; whether the same instance comes back
    // depends on how the provider is scoped.
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static MembersInjector<FriendRequestsSection> create(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return
        new FriendRequestsSection_MembersInjector(currentProfileProvider, preferenceManagerProvider);
  }

  public static void injectCurrentProfileProvider(
      FriendRequestsSection instance, CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectPreferenceManager(
      FriendRequestsSection instance, PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
