/*
 * Static helpers for hosting React Native screens: a gate for a developer overlay-permission
 * prompt, a routine that opens the system overlay-permission settings and records a preference
 * flag, two navigation helpers that wrap a named JS module in a ReactFragment, and a factory for a
 * ReactInstanceManager. The helpers are independent; the only shared state is the preference flag
 * written by the permission helpers.
 */
package com.selvivo.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.shell.MainReactPackage;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.application.IAppConfig;
import com.selvivo.kindle.ui.activity.react.ReactFragment;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.react.NativeModulesPackage;

public final class ReactUtils {
  private ReactUtils() {}

  /**
   * Whether the React dev overlay permissions dialog should be shown. Always disabled.
   */
  public static boolean shouldDisplayReactDevPermissionsDialog(Context context, IAppConfig appConfig,
      PreferenceManager preferenceManager) {
    // The arguments are ignored, so callers never reach showReactDevPermissionsDialog through this
    // gate.
    return false;
  }

  /**
   * Opens the overlay permission settings for this app and records that the dialog was shown.
   */
  public static void showReactDevPermissionsDialog(Activity activity, PreferenceManager
      preferenceManager) {
    Intent serviceIntent = new Intent(
        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
        Uri.parse("package:" + activity.getPackageName()));
    serviceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(serviceIntent);
    // The flag is saved as soon as settings are launched, whether or not the user grants the
    // permission.
    ReactUtils.setReactDevPermissionsDialogShown(true, preferenceManager);
  }

  public static void setReactDevPermissionsDialogShown(boolean hasShown,
      PreferenceManager preferenceManager) {
    preferenceManager.setBoolean("has_shown_react_dev_permissions", hasShown);
  }

  public static void openReactFragment(
      @NonNull NavigationListener navigationListener,
      @NonNull String moduleName,
      String title) {
    // The title is passed through unchecked, so a null title reaches the builder as null.
    navigationListener.navigateTo(new ReactFragment.Builder(moduleName)
        .setToolbarTitle(title)
        .build());
  }

  public static void openReactFragment(
      @NonNull NavigationListener navigationListener,
      @NonNull String moduleName,
      Bundle launchOptions,
      String title) {
    // Same as the overload above, but the bundle is handed to the module as its launch options.
    navigationListener.navigateTo(new ReactFragment.Builder(moduleName)
        .setLaunchOptions(launchOptions)
        .setToolbarTitle(title)
        .build());
  }

  public static ReactInstanceManager newReactInstanceManager(Context context) {
    // The context must be the Application itself, or the cast throws ClassCastException; with
    // developer support off, the JS is loaded from the bundled asset, and the manager starts in
    // BEFORE_CREATE, so the host must drive its lifecycle.
    return ReactInstanceManager.builder()
        .setApplication((Application) context)
        .addPackage(new MainReactPackage())
        .addPackage(new NativeModulesPackage())
        .setBundleAssetName("GRReactNative.android.bundle")
        .setJSMainModulePath("index")
        .setUseDeveloperSupport(false)
        .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
        .build();
  }
}
