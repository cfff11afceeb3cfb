/*
 * Sets UnlinkedCheck's package-private preferenceManager field from a Provider. create() wraps the
 * provider, and each injectMembers call asks it for a value through get() before assigning it.
 */
package com.selvivo.kindle.utils;

import com.selvivo.android.util.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class UnlinkedCheck_MembersInjector implements MembersInjector<UnlinkedCheck> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public UnlinkedCheck_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<UnlinkedCheck> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new UnlinkedCheck_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(UnlinkedCheck instance) {
    // The provider is read at injection time, not at construction, so each call assigns whatever
    // the provider returns then.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  @InjectedFieldSignature("com.selvivo.kindle.utils.UnlinkedCheck.preferenceManager")
  public static void injectPreferenceManager(UnlinkedCheck instance,
      PreferenceManager preferenceManager) {
    // A direct field write, which works because the field is package-private and this class is in
    // the same package.
    instance.preferenceManager = preferenceManager;
  }
}
