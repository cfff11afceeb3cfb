package com.selvivo.kindle.ui.fragments;

import b4.b_2;

import com.selvivo.kindle.application.CurrentProfileProvider;

import j4.a_2;

/**
 * Sets currentProfileProvider on any RnRBaseFragment. Its static setter is also called by subclass
 * injectors such as RecommendationsFragment_MembersInjector.
 */
public final class RnRBaseFragment_MembersInjector implements b_2 {
  private final a_2 currentProfileProvider;

  public RnRBaseFragment_MembersInjector(a_2 provider) {
    this.currentProfileProvider = provider;
  }

  public static b_2 create(a_2 provider) {
    return new RnRBaseFragment_MembersInjector(provider);
  }

  public static void injectCurrentProfileProvider(RnRBaseFragment rnRBaseFragment,
      CurrentProfileProvider currentProfileProvider) {
    rnRBaseFragment.currentProfileProvider = currentProfileProvider;
  }

  public void injectMembers(Object obj) {
    injectMembers((RnRBaseFragment) obj);
  }

  public void injectMembers(RnRBaseFragment rnRBaseFragment) {
    // get() runs again on every injection.
    injectCurrentProfileProvider(rnRBaseFragment, (CurrentProfileProvider) this.currentProfileProvider.get());
  }
}
