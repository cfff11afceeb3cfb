/*
 * Supplies StoreShareCardStager objects from a SocialShareCardStore provider. get() resolves the
 * store and passes it to newInstance.
 */
package com.selvivo.kindle.ui.socialshare.card;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreShareCardStager_Factory implements Factory {
  private final Provider storeProvider;

  public StoreShareCardStager_Factory(Provider storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public StoreShareCardStager get() {
    // The cast targets SocialShareCardStore, not a concrete store class. Any value of that type is
    // accepted.
    return newInstance((SocialShareCardStore) storeProvider.get());
  }

  public static StoreShareCardStager_Factory create(Provider storeProvider) {
    return new StoreShareCardStager_Factory(storeProvider);
  }

  public static StoreShareCardStager newInstance(SocialShareCardStore store) {
    return new StoreShareCardStager(store);
  }
}
