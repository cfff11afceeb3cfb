/*
 * Dagger factory for WebviewFileChooserHandler, fed by a PreferenceManager provider and a
 * PermissionsChecker provider. create() wraps both providers. get() resolves them in that order
 * and hands the results to newInstance(), which invokes the two-argument constructor.
 */
package com.selvivo.kindle.utils;

import com.selvivo.android.util.PreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope metadata does not make get() cache: each call constructs a new handler.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class WebviewFileChooserHandler_Factory implements Factory<WebviewFileChooserHandler> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  public WebviewFileChooserHandler_Factory(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  @Override
  public WebviewFileChooserHandler get() {
    return newInstance(preferenceManagerProvider.get(), permissionsCheckerProvider.get());
  }

  public static WebviewFileChooserHandler_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    return new WebviewFileChooserHandler_Factory(preferenceManagerProvider, permissionsCheckerProvider);
  }

  /**
   * Usable directly when both dependencies are already in hand, bypassing the providers.
   */
  public static WebviewFileChooserHandler newInstance(PreferenceManager preferenceManager,
      PermissionsChecker permissionsChecker) {
    return new WebviewFileChooserHandler(preferenceManager, permissionsChecker);
  }
}
