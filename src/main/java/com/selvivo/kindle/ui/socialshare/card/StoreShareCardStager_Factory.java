package com.selvivo.kindle.ui.socialshare.card;

import f5.c_2;

import m5.a_2;

public final class StoreShareCardStager_Factory implements c_2 {
  private final a_2 storeProvider;

  public StoreShareCardStager_Factory(a_2 storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public StoreShareCardStager get() {
    // The cast is to SocialShareCardStore, so any subtype of it can be bound. A new stager is
    // built on each call.
    return newInstance((SocialShareCardStore) storeProvider.get());
  }

  public static StoreShareCardStager_Factory create(a_2 storeProvider) {
    return new StoreShareCardStager_Factory(storeProvider);
  }

  public static StoreShareCardStager newInstance(SocialShareCardStore store) {
    return new StoreShareCardStager(store);
  }
}
