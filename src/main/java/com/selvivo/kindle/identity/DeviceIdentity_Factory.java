/*
 * Supplies DeviceIdentity objects through Dagger's Factory interface. It holds two providers and,
 * on each get(), pulls a PreferenceManager and a Context from them and hands both to newInstance,
 * which calls the DeviceIdentity constructor.
 */
package com.selvivo.kindle.identity;

import android.content.Context;

import com.selvivo.android.util.PreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeviceIdentity_Factory implements Factory<DeviceIdentity> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Context> contextProvider;

  public DeviceIdentity_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<Context> contextProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceIdentity get() {
    // Both providers are resolved on every call and nothing is cached here, so each get() builds a
    // new DeviceIdentity.
    return newInstance(preferenceManagerProvider.get(), contextProvider.get());
  }

  public static DeviceIdentity_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Context> contextProvider) {
    return new DeviceIdentity_Factory(preferenceManagerProvider, contextProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a DeviceIdentity without going through
   * providers.
   */
  public static DeviceIdentity newInstance(PreferenceManager preferenceManager, Context context) {
    return new DeviceIdentity(preferenceManager, context);
  }
}
