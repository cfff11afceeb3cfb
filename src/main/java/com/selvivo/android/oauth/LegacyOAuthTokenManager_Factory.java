/*
 * Dagger factory for LegacyOAuthTokenManager. get does no caching of its own: each call fetches a
 * KeyStoreManager from the provider and constructs a new manager, leaving the singleton scope in
 * its metadata to whatever holds the factory.
 */
package com.selvivo.android.oauth;

import com.selvivo.android.util.KeyStoreManager;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LegacyOAuthTokenManager_Factory implements Factory<LegacyOAuthTokenManager> {
  private final Provider<KeyStoreManager> keyStoreManagerProvider;

  public LegacyOAuthTokenManager_Factory(Provider<KeyStoreManager> keyStoreManagerProvider) {
    this.keyStoreManagerProvider = keyStoreManagerProvider;
  }

  @Override
  public LegacyOAuthTokenManager get() {
    // The provider is asked at each call, not at construction, so the dependency is resolved
    // lazily.
    return newInstance(keyStoreManagerProvider.get());
  }

  public static LegacyOAuthTokenManager_Factory create(
      Provider<KeyStoreManager> keyStoreManagerProvider) {
    return new LegacyOAuthTokenManager_Factory(keyStoreManagerProvider);
  }

  // Builds the manager directly when a KeyStoreManager is already in hand.
  public static LegacyOAuthTokenManager newInstance(KeyStoreManager keyStoreManager) {
    return new LegacyOAuthTokenManager(keyStoreManager);
  }
}
