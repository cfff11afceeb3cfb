/*
 * Dagger members injector for NoPermissionSection. injectMembers takes one PreferenceManager from
 * the provider on each call. It assigns that to the section's field through the static helper.
 */
package com.selvivo.kindle.ui.permissions;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.android.util.PreferenceManager;

public final class NoPermissionSection_MembersInjector implements MembersInjector<NoPermissionSection> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public NoPermissionSection_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<NoPermissionSection> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new NoPermissionSection_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(NoPermissionSection instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(NoPermissionSection instance,
      PreferenceManager preferenceManager) {
    // The field is package-private, which is what lets this class in the same package assign it
    // directly.
    instance.preferenceManager = preferenceManager;
  }
}
