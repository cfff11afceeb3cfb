/*
 * Injects a CurrentProfileProvider into the field of an ExploreGenresSection. The instance form
 * takes a value from the stored Provider on each injectMembers call. The static method lets a
 * caller assign the field from a value it already holds. The field is written directly, so it must
 * not be private.
 */
package com.selvivo.kindle.ui.fragments.explore;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.kindle.application.CurrentProfileProvider;

public final class ExploreGenresSection_MembersInjector implements MembersInjector<ExploreGenresSection> {

  private final Provider<CurrentProfileProvider> currentProfileProvider;

  public ExploreGenresSection_MembersInjector(Provider<CurrentProfileProvider> currentProfileProvider) {
    this.currentProfileProvider = currentProfileProvider;
  }

  public static MembersInjector<ExploreGenresSection> create(Provider<CurrentProfileProvider> currentProfileProvider) {
      return new ExploreGenresSection_MembersInjector(currentProfileProvider);
  }

  @Override
  public void injectMembers(ExploreGenresSection instance) {
    // get() runs on every injection, so the stored Provider decides whether sections share one
    // object.
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
  }

  public static void injectCurrentProfileProvider(ExploreGenresSection instance, CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }
}
