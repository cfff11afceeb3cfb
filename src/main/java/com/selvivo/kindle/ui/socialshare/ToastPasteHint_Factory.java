/*
 * Supplies ToastPasteHint objects from a Context provider. get() resolves the context and
 * constructs a new hint through newInstance on every call.
 */
package com.selvivo.kindle.ui.socialshare;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToastPasteHint_Factory implements Factory {
  private final Provider contextProvider;

  public ToastPasteHint_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ToastPasteHint get() {
    return newInstance((Context) contextProvider.get());
  }

  public static ToastPasteHint_Factory create(Provider contextProvider) {
    return new ToastPasteHint_Factory(contextProvider);
  }

  public static ToastPasteHint newInstance(Context context) {
    return new ToastPasteHint(context);
  }
}
