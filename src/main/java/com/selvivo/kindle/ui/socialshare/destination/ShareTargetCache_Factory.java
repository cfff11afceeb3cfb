package com.selvivo.kindle.ui.socialshare.destination;

import P6.G_2;

import android.content.Context;

import f5.c_2;

import m5.a_2;

public final class ShareTargetCache_Factory implements c_2 {
  private final a_2 contextProvider;

  private final a_2 ioProvider;

  public ShareTargetCache_Factory(a_2 contextProvider,
      a_2 ioProvider) {
    this.contextProvider = contextProvider;
    this.ioProvider = ioProvider;
  }

  @Override
  public ShareTargetCache get() {
    // Context is resolved before io, and both casts must match or get() throws ClassCastException.
    // Each call builds a separate ShareTargetCache, so nothing inside one is shared with another.
    return newInstance((Context) contextProvider.get(), (G_2) ioProvider.get());
  }

  public static ShareTargetCache_Factory create(a_2 contextProvider,
      a_2 ioProvider) {
    return new ShareTargetCache_Factory(contextProvider, ioProvider);
  }

  public static ShareTargetCache newInstance(Context context, G_2 io) {
    return new ShareTargetCache(context, io);
  }
}
