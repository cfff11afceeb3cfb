/*
 * Dagger members injector that fills the currentProfileProvider field of a GroupFolderSection from
 * the provider passed at construction; each injectMembers call asks that provider for a fresh
 * value.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class GroupFolderSection_MembersInjector implements MembersInjector<GroupFolderSection> {
  /**
   * Raw Provider, so get returns Object and injectMembers must cast it to CurrentProfileProvider.
   */
  private final Provider currentProfileProvider;

  public GroupFolderSection_MembersInjector(Provider currentProfileProvider) {
    this.currentProfileProvider = currentProfileProvider;
  }

  public static MembersInjector<GroupFolderSection> create(Provider currentProfileProvider) {
    return new GroupFolderSection_MembersInjector(currentProfileProvider);
  }

  @Override
  public void injectMembers(GroupFolderSection instance) {
    injectCurrentProfileProvider(instance, (CurrentProfileProvider) currentProfileProvider.get());
  }

  public static void injectCurrentProfileProvider(GroupFolderSection instance,
      CurrentProfileProvider currentProfileProvider) {
    // Plain field write from the same package, so the target field cannot be private.
    instance.currentProfileProvider = currentProfileProvider;
  }
}
