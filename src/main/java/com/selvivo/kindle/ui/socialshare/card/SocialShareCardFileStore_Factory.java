package com.selvivo.kindle.ui.socialshare.card;

import android.content.Context;

import f5.c_2;

import m5.a_2;

public final class SocialShareCardFileStore_Factory implements c_2 {
  private final a_2 contextProvider;

  public SocialShareCardFileStore_Factory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SocialShareCardFileStore get() {
    // No instance is kept. Every call constructs a separate SocialShareCardFileStore from the
    // provider's current Context.
    return newInstance((Context) contextProvider.get());
  }

  public static SocialShareCardFileStore_Factory create(a_2 contextProvider) {
    return new SocialShareCardFileStore_Factory(contextProvider);
  }

  public static SocialShareCardFileStore newInstance(Context context) {
    return new SocialShareCardFileStore(context);
  }
}
