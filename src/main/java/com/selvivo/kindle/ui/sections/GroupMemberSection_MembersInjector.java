package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import j4.a_2;

/**
 * Fills the currentProfileProvider field of a GroupMemberSection. The value is fetched again from
 * the held source on every injectMembers call.
 */
public final class GroupMemberSection_MembersInjector implements MembersInjector<GroupMemberSection> {
  private final a_2 currentProfileProvider;

  public GroupMemberSection_MembersInjector(a_2 currentProfileProvider) {
    this.currentProfileProvider = currentProfileProvider;
  }

  public static MembersInjector<GroupMemberSection> create(a_2 currentProfileProvider) {
    return new GroupMemberSection_MembersInjector(currentProfileProvider);
  }

  @Override
  public void injectMembers(GroupMemberSection instance) {
    // The cast assumes the source yields a CurrentProfileProvider. Any other type fails here with
    // a ClassCastException.
    injectCurrentProfileProvider(instance, (CurrentProfileProvider) currentProfileProvider.get());
  }

  public static void injectCurrentProfileProvider(GroupMemberSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }
}
