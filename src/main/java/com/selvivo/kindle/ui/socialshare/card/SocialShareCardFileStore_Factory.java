/*
 * Supplies SocialShareCardFileStore objects from a Context provider. get() resolves the context,
 * casts it, and builds a new store through newInstance.
 */
package com.selvivo.kindle.ui.socialshare.card;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialShareCardFileStore_Factory implements Factory {
  private final Provider contextProvider;

  public SocialShareCardFileStore_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SocialShareCardFileStore get() {
    // A provider value that is not a Context fails the cast.
    return newInstance((Context) contextProvider.get());
  }

  public static SocialShareCardFileStore_Factory create(Provider contextProvider) {
    return new SocialShareCardFileStore_Factory(contextProvider);
  }

  public static SocialShareCardFileStore newInstance(Context context) {
    return new SocialShareCardFileStore(context);
  }
}
