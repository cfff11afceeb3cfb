/*
 * Sets an RnRBaseFragment's injected currentProfileProvider from a provider asked at injection
 * time. The static injectCurrentProfileProvider is also called by
 * RecommendationsFragment_MembersInjector, so the base field is filled by one helper.
 */
package com.selvivo.kindle.ui.fragments;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class RnRBaseFragment_MembersInjector implements MembersInjector {
  private final Provider currentProfileProvider;

  public RnRBaseFragment_MembersInjector(Provider currentProfileProvider) {
    this.currentProfileProvider = currentProfileProvider;
  }

  public static MembersInjector create(Provider currentProfileProvider) {
    return new RnRBaseFragment_MembersInjector(currentProfileProvider);
  }

  public static void injectCurrentProfileProvider(RnRBaseFragment rnRBaseFragment,
      CurrentProfileProvider currentProfileProvider) {
    rnRBaseFragment.currentProfileProvider = currentProfileProvider;
  }

  public void injectMembers(Object instance) {
    // The untyped entry point casts and delegates, throwing ClassCastException for an argument of
    // any other type.
    injectMembers((RnRBaseFragment) instance);
  }

  public void injectMembers(RnRBaseFragment rnRBaseFragment) {
    injectCurrentProfileProvider(rnRBaseFragment, (CurrentProfileProvider) this.currentProfileProvider.get());
  }
}
