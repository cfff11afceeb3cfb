package com.selvivo.kindle.ui.permissions;

import android.app.Activity;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * Groups the view and presenter interfaces for the screen shown when a permission is missing. The
 * presenter decides what to show, and the view only renders it or starts the system actions.
 */
public class NoPermissionContract {

  public interface View {

    Activity getActivity();

    void hideNoPermissionState();

    void setPresenter(Presenter presenter);

    /**
     * this will show in-app message of what permission the user lacks, and a button that will trigger whichever is
     * mostly appropriate for the permission
     */
    void showNoPermissionState(@DrawableRes int imageRes, @StringRes int messageRes, @StringRes int buttonRes);

    /**
     * Asks the system for the permission. Nothing in this contract reports the user's answer back
     * to the presenter.
     */
    void showRequestPermissionDialog(String permission);

    void showAppSettings();
  }

  public interface Presenter {

    /**
     * @return true if the permission is missing and the no-permission state or the request dialog is shown
     */
    boolean presentNoPermissionDialog();

    void onButtonClicked();
  }
}
