/*
 * Dagger members injector that copies the CurrentProfileProvider into a GroupMemberSection; it
 * runs when the section calls inject from onCreate.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class GroupMemberSection_MembersInjector implements MembersInjector<GroupMemberSection> {
  /**
   * Raw Provider, so every get result is cast to CurrentProfileProvider in injectMembers.
   */
  private final Provider currentProfileProvider;

  public GroupMemberSection_MembersInjector(Provider currentProfileProvider) {
    this.currentProfileProvider = currentProfileProvider;
  }

  public static MembersInjector<GroupMemberSection> create(Provider currentProfileProvider) {
    return new GroupMemberSection_MembersInjector(currentProfileProvider);
  }

  @Override
  public void injectMembers(GroupMemberSection instance) {
    injectCurrentProfileProvider(instance, (CurrentProfileProvider) currentProfileProvider.get());
  }

  public static void injectCurrentProfileProvider(GroupMemberSection instance,
      CurrentProfileProvider currentProfileProvider) {
    // Writes the field directly, which works because both classes share a package.
    instance.currentProfileProvider = currentProfileProvider;
  }
}
