/*
 * Fills the adapter's package-private preferenceManager field for Dagger: injectMembers takes a
 * value from the provider on each call and passes it to the static setter.
 */
package com.selvivo.kindle.adapters;

import com.selvivo.android.util.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationDrawerAdapter_MembersInjector implements MembersInjector<NavigationDrawerAdapter> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public NavigationDrawerAdapter_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<NavigationDrawerAdapter> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new NavigationDrawerAdapter_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerAdapter instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(NavigationDrawerAdapter instance,
      PreferenceManager preferenceManager) {
    // The adapter's field is assigned directly here, so it cannot be made private.
    instance.preferenceManager = preferenceManager;
  }
}
