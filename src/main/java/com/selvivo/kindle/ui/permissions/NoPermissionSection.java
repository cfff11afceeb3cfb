/*
 * Shows the no-permission UI for the permission named in its arguments. onCreate injects the
 * preference manager. getView inflates the layout, wraps it in a NoPermissionView, builds the
 * presenter and runs the check once. onResume runs the check again while a presenter exists. When
 * the permission is found granted, it asks MainActivity to reload the fragment.
 */
package com.selvivo.kindle.ui.permissions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ads.BundleUtils;

import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.fragments.sectionlist.StaticViewSection;

import com.selvivo.android.util.PreferenceManager;

/**
 * can be put anywhere that lacking a permission should prevent further functionality
 */
public class NoPermissionSection extends StaticViewSection {

  private static final String KEY_PERMISSION = "permission";
  PreferenceManager preferenceManager;
  private NoPermissionContract.Presenter permissionPresenter;

  /**
   * The permission travels in the arguments under KEY_PERMISSION, and getView reads it back from
   * there.
   */
  public static NoPermissionSection newInstance(String permission) {
    NoPermissionSection noPermissionSection = new NoPermissionSection();
    noPermissionSection.setArguments(BundleUtils.createStringBundle(KEY_PERMISSION, permission));
    return noPermissionSection;
  }

  @Override
  protected android.view.View getView(android.view.View convertView, ViewGroup parent) {
    // convertView is ignored, so each call inflates a new layout and replaces permissionPresenter
    // with one bound to it.
    android.view.View view = LayoutInflater.from(getActivity()).inflate(2131624249, parent, false);
    NoPermissionView noPermissionView = new NoPermissionView(getActivity(), view);
    // preferenceManager must already be injected by onCreate, since the presenter reads the
    // answered flag from it.
    permissionPresenter =
        new NoPermissionPresenter(getArguments().getString(KEY_PERMISSION), noPermissionView, preferenceManager);
    // Runs at once, so the first display already hides the state, requests the permission or shows
    // the message.
    permissionPresenter.presentNoPermissionDialog();
    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MyApplication.getInstance().getComponent().inject(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // null until the view has been created
    if (permissionPresenter != null) {
      // reload once the permission has been granted
      boolean shouldShowView = permissionPresenter.presentNoPermissionDialog();
      // A false return means the permission is now granted. The cast requires the hosting activity
      // to be a MainActivity.
      if (!shouldShowView) {
        ((MainActivity) getActivity()).reloadFragment();
      }
    }
  }
}
