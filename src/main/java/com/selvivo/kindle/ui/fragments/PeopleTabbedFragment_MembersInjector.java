/*
 * Supplies PeopleTabbedFragment's currentProfileProvider field. Each injectMembers call takes one
 * instance from the provider and assigns it through the static helper, which writes the field
 * directly. The helper is public, so other code can inject a value it supplies itself.
 */
package com.selvivo.kindle.ui.fragments;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class PeopleTabbedFragment_MembersInjector implements MembersInjector<PeopleTabbedFragment> {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  public PeopleTabbedFragment_MembersInjector(
      Provider<CurrentProfileProvider> currentProfileProvider) {
    this.currentProfileProvider = currentProfileProvider;
  }

  public static MembersInjector<PeopleTabbedFragment> create(
      Provider<CurrentProfileProvider> currentProfileProvider) {
    return new PeopleTabbedFragment_MembersInjector(currentProfileProvider);
  }

  public void injectMembers(PeopleTabbedFragment instance) {
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
  }

  public static void injectCurrentProfileProvider(PeopleTabbedFragment instance,
      CurrentProfileProvider currentProfileProvider) {
    // Writing the field directly requires it to be visible from this package.
    instance.currentProfileProvider = currentProfileProvider;
  }
}
