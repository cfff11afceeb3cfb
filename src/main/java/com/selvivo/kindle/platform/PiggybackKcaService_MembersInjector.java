/*
 * Dagger-generated member injector for PiggybackKcaService. create wraps a provider, and each
 * injectMembers call asks that provider for a PreferenceManager and writes it into the instance's
 * package-visible field.
 */
package com.selvivo.kindle.platform;

import com.selvivo.android.util.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PiggybackKcaService_MembersInjector implements MembersInjector<PiggybackKcaService> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public PiggybackKcaService_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<PiggybackKcaService> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new PiggybackKcaService_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(PiggybackKcaService instance) {
    // A fresh get call is made per injection, so whether instances share one PreferenceManager
    // depends on how the provider is scoped.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  @InjectedFieldSignature("com.selvivo.kindle.platform.PiggybackKcaService.preferenceManager")
  public static void injectPreferenceManager(PiggybackKcaService instance,
      PreferenceManager preferenceManager) {
    // A direct field write, which is why the injected field cannot be private.
    instance.preferenceManager = preferenceManager;
  }
}
