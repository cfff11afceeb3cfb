package com.selvivo.kindle.ui.fragments;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

/**
 * Sets currentProfileProvider on any RnRBaseFragment. Its static setter is also called by subclass
 * injectors such as RecommendationsFragment_MembersInjector.
 */
public final class RnRBaseFragment_MembersInjector implements MembersInjector {
  private final Provider currentProfileProvider;

  public RnRBaseFragment_MembersInjector(Provider provider) {
    this.currentProfileProvider = provider;
  }

  public static MembersInjector create(Provider provider) {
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
