package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import j4.a_2;

/**
 * Fills the currentProfileProvider field of a GroupFolderSection. The value is fetched again from
 * the held source on every injectMembers call.
 */
public final class GroupFolderSection_MembersInjector implements MembersInjector<GroupFolderSection> {
  private final a_2 currentProfileProvider;

  public GroupFolderSection_MembersInjector(a_2 currentProfileProvider) {
    this.currentProfileProvider = currentProfileProvider;
  }

  public static MembersInjector<GroupFolderSection> create(a_2 currentProfileProvider) {
    return new GroupFolderSection_MembersInjector(currentProfileProvider);
  }

  @Override
  public void injectMembers(GroupFolderSection instance) {
    // The cast assumes the source yields a CurrentProfileProvider. Any other type fails here with
    // a ClassCastException.
    injectCurrentProfileProvider(instance, (CurrentProfileProvider) currentProfileProvider.get());
  }

  public static void injectCurrentProfileProvider(GroupFolderSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }
}
