/*
 * Supplies SystemClipboardWriter objects from a Context provider. get() resolves the context and
 * passes it to newInstance, which calls the constructor.
 */
package com.selvivo.kindle.ui.socialshare;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemClipboardWriter_Factory implements Factory {
  private final Provider contextProvider;

  public SystemClipboardWriter_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemClipboardWriter get() {
    // Each call builds a new writer.
    return newInstance((Context) contextProvider.get());
  }

  public static SystemClipboardWriter_Factory create(Provider contextProvider) {
    return new SystemClipboardWriter_Factory(contextProvider);
  }

  public static SystemClipboardWriter newInstance(Context context) {
    return new SystemClipboardWriter(context);
  }
}
