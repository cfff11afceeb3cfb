/*
 * Decides what the user sees for one permission. If the permission is granted, the state is
 * hidden. If the stored "answered" flag is unset, the system request is made directly. Otherwise
 * an in-app message is shown, and its text and button depend on whether a rationale may still be
 * shown. The constructor registers this presenter with the view. The view's button then calls back
 * onButtonClicked, which either requests the permission again or opens app settings.
 */
package com.selvivo.kindle.ui.permissions;

import ads.PermissionUtils;

import androidx.annotation.StringRes;

import com.selvivo.android.util.PreferenceManager;

public class NoPermissionPresenter implements NoPermissionContract.Presenter {

  private PermissionType permissionType;
  private NoPermissionContract.View permissionView;
  private PreferenceManager preferenceManager;

  public NoPermissionPresenter(String permission, NoPermissionContract.View view, PreferenceManager preferenceManager) {
    permissionType = PermissionType.getType(permission);
    permissionView = view;
    permissionView.setPresenter(this);
    this.preferenceManager = preferenceManager;
  }

  /**
   * Both the button label in presentNoPermissionDialog and the click action in onButtonClicked
   * read this. They match as long as the rationale answer does not change between showing the
   * state and the click.
   */
  private boolean canAskPermission() {
    return PermissionUtils.shouldShowRationale(permissionView.getActivity(), permissionType.permission());
  }

  private boolean haveAnsweredPermissionRequest() {
    // A missing preference reads as false, so a permission never recorded as answered is requested
    // directly rather than explained.
    return preferenceManager.getBoolean(permissionType.prefKey(), false);
  }

  private boolean havePermission() {
    return PermissionUtils.isPermissionGranted(permissionView.getActivity(), permissionType.permission());
  }

  @Override
  public void onButtonClicked() {
    // ask again while the system still allows it, otherwise send the user to the app settings
    if (canAskPermission()) {
      permissionView.showRequestPermissionDialog(permissionType.permission());
    } else {
      permissionView.showAppSettings();
    }
  }

  @Override
  public boolean presentNoPermissionDialog() {
    // don't show if already granted
    if (havePermission()) {
      permissionView.hideNoPermissionState();
      return false;
    }

    // ask directly if the user has not responded to the permission dialog yet
    if (!haveAnsweredPermissionRequest()) {
      permissionView.hideNoPermissionState();
      permissionView.showRequestPermissionDialog(permissionType.permission());
      return true;
    }

    // figure out message string and button string
    @StringRes
    int messageString;
    @StringRes
    int buttonString;
    // A true rationale answer pairs the request message with this string resource. A false answer
    // pairs the settings message with the other one, matching what onButtonClicked will do.
    if (canAskPermission()) {
      messageString = permissionType.requestPermissionString();
      buttonString = 2132082886;
    } else {
      messageString = permissionType.goToSettingsString();
      buttonString = 2132083371;
    }

    permissionView.showNoPermissionState(permissionType.image(), messageString, buttonString);
    return true;
  }
}
