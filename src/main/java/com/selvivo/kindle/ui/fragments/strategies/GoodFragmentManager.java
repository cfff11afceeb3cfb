package com.selvivo.kindle.ui.fragments.strategies;

import android.os.Bundle;

import androidx.annotation.AnimRes;
import androidx.fragment.app.Fragment;

import com.selvivo.kindle.ui.widgets.UnsavedChangesAlertDialog;

/**
 * Navigation API for showing fragments in a main or overlay container and handling back presses;
 * the show methods may return null when nothing was shown.
 */
public interface GoodFragmentManager {
  Fragment showFragment(Class<? extends Fragment> fragmentClass, Bundle args);

  Fragment showFragmentWithAnimation(
      Class<? extends Fragment> fragmentClass,
      Bundle args,
      @AnimRes int enterAnimId,
      @AnimRes int exitAnimId,
      @AnimRes int popEnterAnimId,
      @AnimRes int popExitAnimId);

  Fragment showOverlayFragment(Class<? extends Fragment> fragmentClass, Bundle args);

  Fragment showOverlayFragmentWithAnimation(
      Class<? extends Fragment> fragmentClass,
      Bundle args,
      @AnimRes int enterAnimId,
      @AnimRes int exitAnimId,
      @AnimRes int popEnterAnimId,
      @AnimRes int popExitAnimId);

  /**
   * extras carries activity start parameters, which are merged into args.
   */
  Fragment showFragment(Class<? extends Fragment> fragmentClass, Bundle args, Bundle extras);

  /**
   * The boolean decides whether the transaction is added to the back stack.
   */
  Fragment showFragment(Class<? extends Fragment> fragmentClass, Bundle args, boolean fromBottomButton);

  /**
   * A top-level show clears the whole back stack first, so back no longer returns to earlier
   * screens.
   */
  Fragment showTopLevelFragment(Class<? extends Fragment> fragmentClass, Bundle args);

  Fragment showTopLevelFragment(
      Class<? extends Fragment> fragmentClass, Bundle args, Bundle activityStartParams);

  void showUnsavedAlertDialog(UnsavedChangesAlertDialog.OnUnsavedChangesConfirmListener confirmCallback);

  Fragment popAndPush(Class<? extends Fragment> fragmentClass, Bundle args);

  /**
   * Pops the fragment and pushes the provided one in its place. The provided fragment will be
   * an overlay when overlay is true.
   */
  Fragment popAndPush(Class<? extends Fragment> fragmentClass, Bundle args, boolean overlay);

  /**
   * Will return false if nothing was processed in the backbutton, if anything was processed,
   * it must return true.
   */
  boolean onBackButtonPressed();

  /**
   * @return the topmost fragment on the current container
   */
  Fragment getCurrentFragment();

  /**
   * True when the current fragment reports unsaved changes the user has not yet confirmed to
   * discard.
   */
  boolean isCurrentFragmentHaveUnsavedChanges();

  /**
   * Removes the last fragment in the backstack.
   */
  void popLastFragmentInBackStack();

  /**
   * Only fragments that are GoodFragments can be refreshed.
   */
  void refreshCurrentFragment();
}
