/*
 * Dagger members injector that assigns FriendsSection's package-private currentProfileProvider
 * field. injectMembers takes one instance from the provider on each call and passes it to the
 * static injectCurrentProfileProvider. That static method can also be called directly on an
 * existing instance.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class FriendsSection_MembersInjector implements MembersInjector<FriendsSection> {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  public FriendsSection_MembersInjector(
      Provider<CurrentProfileProvider> currentProfileProvider) {
    this.currentProfileProvider = currentProfileProvider;
  }

  @Override
  public void injectMembers(FriendsSection instance) {
    // A new get() happens for every injection; its scope decides whether instances are shared.
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
  }

  public static MembersInjector<FriendsSection> create(
      Provider<CurrentProfileProvider> currentProfileProvider) {
    return new FriendsSection_MembersInjector(currentProfileProvider);
  }

  public static void injectCurrentProfileProvider(
      FriendsSection instance, CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }
}
