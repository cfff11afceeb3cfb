/*
 * Dagger members injector that sets the currentProfileProvider field on a GroupsListSection, which
 * calls it from onCreate before building its adapters.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class GroupsListSection_MembersInjector implements MembersInjector<GroupsListSection> {
  /**
   * Raw Provider, so the value from get is cast to CurrentProfileProvider.
   */
  private final Provider currentProfileProvider;

  public GroupsListSection_MembersInjector(Provider currentProfileProvider) {
    this.currentProfileProvider = currentProfileProvider;
  }

  public static MembersInjector<GroupsListSection> create(Provider currentProfileProvider) {
    return new GroupsListSection_MembersInjector(currentProfileProvider);
  }

  @Override
  public void injectMembers(GroupsListSection instance) {
    injectCurrentProfileProvider(instance, (CurrentProfileProvider) currentProfileProvider.get());
  }

  public static void injectCurrentProfileProvider(GroupsListSection instance,
      CurrentProfileProvider currentProfileProvider) {
    // Assigns the package-visible field directly.
    instance.currentProfileProvider = currentProfileProvider;
  }
}
