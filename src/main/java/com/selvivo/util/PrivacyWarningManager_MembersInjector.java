/*
 * Injects PrivacyWarningManager's preferenceManager field from a Provider, as Dagger-generated
 * code. injectMembers takes a value from the provider on each call and hands it to the static
 * injectPreferenceManager, which writes the field.
 */
package com.selvivo.util;

import com.selvivo.android.util.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PrivacyWarningManager_MembersInjector implements MembersInjector<PrivacyWarningManager> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public PrivacyWarningManager_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<PrivacyWarningManager> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new PrivacyWarningManager_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(PrivacyWarningManager instance) {
    // Whether get() returns a shared or a new PreferenceManager depends on how the provider is
    // bound.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  @InjectedFieldSignature("com.selvivo.util.PrivacyWarningManager.preferenceManager")
  public static void injectPreferenceManager(PrivacyWarningManager instance,
      PreferenceManager preferenceManager) {
    // A direct write works because the field is not private and both classes share a package.
    instance.preferenceManager = preferenceManager;
  }
}
