/*
 * Builds ScannedBooksDal for injection from a Provider of PreferenceManager. The component wires
 * the provider once through create and calls get when it needs the data-access object. The factory
 * keeps no instance, so the single-instance scope in the metadata is applied by the component, not
 * here.
 */
package com.selvivo.kindle.dataaccess;

import com.selvivo.android.util.PreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScannedBooksDal_Factory implements Factory<ScannedBooksDal> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public ScannedBooksDal_Factory(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public ScannedBooksDal get() {
    // The preference manager is taken from its provider on every call.
    return newInstance(preferenceManagerProvider.get());
  }

  public static ScannedBooksDal_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new ScannedBooksDal_Factory(preferenceManagerProvider);
  }

  // Static entry point that the component can call directly with an already resolved
  // PreferenceManager, skipping the provider.
  public static ScannedBooksDal newInstance(PreferenceManager preferenceManager) {
    return new ScannedBooksDal(preferenceManager);
  }
}
