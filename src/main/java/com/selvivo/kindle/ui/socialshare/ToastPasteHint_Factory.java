package com.selvivo.kindle.ui.socialshare;

import android.content.Context;

import f5.c_2;

import m5.a_2;

public final class ToastPasteHint_Factory implements c_2 {
  private final a_2 contextProvider;

  public ToastPasteHint_Factory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ToastPasteHint get() {
    // If the provider yields a non-Context object, this throws ClassCastException. A new
    // ToastPasteHint is created on every call.
    return newInstance((Context) contextProvider.get());
  }

  public static ToastPasteHint_Factory create(a_2 contextProvider) {
    return new ToastPasteHint_Factory(contextProvider);
  }

  public static ToastPasteHint newInstance(Context context) {
    return new ToastPasteHint(context);
  }
}
