package com.selvivo.kindle.ui.socialshare;

import android.content.Context;

import f5.c_2;

import m5.a_2;

public final class SystemClipboardWriter_Factory implements c_2 {
  private final a_2 contextProvider;

  public SystemClipboardWriter_Factory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemClipboardWriter get() {
    // Each get() returns a new SystemClipboardWriter bound to whatever Context the provider yields
    // at that moment.
    return newInstance((Context) contextProvider.get());
  }

  public static SystemClipboardWriter_Factory create(a_2 contextProvider) {
    return new SystemClipboardWriter_Factory(contextProvider);
  }

  public static SystemClipboardWriter newInstance(Context context) {
    return new SystemClipboardWriter(context);
  }
}
