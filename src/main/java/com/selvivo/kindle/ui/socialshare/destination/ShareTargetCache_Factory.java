/*
 * Supplies ShareTargetCache objects, which need a Context and a coroutine dispatcher. Both
 * providers are stored at construction and resolved on each get().
 */
package com.selvivo.kindle.ui.socialshare.destination;

import kotlinx.coroutines.CoroutineDispatcher;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareTargetCache_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider ioProvider;

  public ShareTargetCache_Factory(Provider contextProvider,
      Provider ioProvider) {
    this.contextProvider = contextProvider;
    this.ioProvider = ioProvider;
  }

  @Override
  public ShareTargetCache get() {
    // Arguments are evaluated left to right, so the context provider is called before the
    // dispatcher provider. A new cache is constructed every call.
    return newInstance((Context) contextProvider.get(), (CoroutineDispatcher) ioProvider.get());
  }

  public static ShareTargetCache_Factory create(Provider contextProvider,
      Provider ioProvider) {
    return new ShareTargetCache_Factory(contextProvider, ioProvider);
  }

  public static ShareTargetCache newInstance(Context context, CoroutineDispatcher io) {
    return new ShareTargetCache(context, io);
  }
}
