package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import j4.a_2;

/**
 * Fills the currentProfileProvider field of a GroupsListSection. The value is fetched again from
 * the held source on every injectMembers call.
 */
public final class GroupsListSection_MembersInjector implements MembersInjector<GroupsListSection> {
  private final a_2 currentProfileProvider;

  public GroupsListSection_MembersInjector(a_2 currentProfileProvider) {
    this.currentProfileProvider = currentProfileProvider;
  }

  public static MembersInjector<GroupsListSection> create(a_2 currentProfileProvider) {
    return new GroupsListSection_MembersInjector(currentProfileProvider);
  }

  @Override
  public void injectMembers(GroupsListSection instance) {
    // The cast assumes the source yields a CurrentProfileProvider. Any other type fails here with
    // a ClassCastException.
    injectCurrentProfileProvider(instance, (CurrentProfileProvider) currentProfileProvider.get());
  }

  public static void injectCurrentProfileProvider(GroupsListSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }
}
