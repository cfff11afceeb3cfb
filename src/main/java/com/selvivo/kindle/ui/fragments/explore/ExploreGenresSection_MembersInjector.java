package com.selvivo.kindle.ui.fragments.explore;

import b4.b_2;

import j4.a_2;

import com.selvivo.kindle.application.CurrentProfileProvider;

/**
 * Sets currentProfileProvider on ExploreGenresSection by direct field assignment, so that field
 * must stay visible within this package.
 */
public final class ExploreGenresSection_MembersInjector implements b_2<ExploreGenresSection> {

  private final a_2<CurrentProfileProvider> currentProfileProvider;

  public ExploreGenresSection_MembersInjector(a_2<CurrentProfileProvider> currentProfileProvider) {
    this.currentProfileProvider = currentProfileProvider;
  }

  public static b_2<ExploreGenresSection> create(a_2<CurrentProfileProvider> currentProfileProvider) {
      return new ExploreGenresSection_MembersInjector(currentProfileProvider);
  }

  @Override
  public void injectMembers(ExploreGenresSection instance) {
    // The value is fetched on each injectMembers call, not when the injector is built.
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
  }

  public static void injectCurrentProfileProvider(ExploreGenresSection instance, CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }
}
