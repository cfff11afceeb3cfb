/*
 * Routes a fragment request that arrives through a link, and refuses fragments that need a linked
 * Goodreads account when none is connected. Before handing the request to the parent's
 * showFragment, it resolves an instance of the target class only to run the account check. It
 * reuses the instance registered under the computed tag, or otherwise builds a throwaway one. If
 * the check fails, a dialog replaces navigation and null is returned. The constructor always
 * passes bottomToFeed as true, so back from a non-feed root returns to the feed.
 */
package com.selvivo.kindle.ui.fragments.strategies;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.AnimRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selvivo.kindle.ui.fragments.GoodFragment;

import com.selvivo.kindle.application.CurrentProfileProvider;

/**
 * Use when you deeplink to a fragment, so you need to check if it's goodreads only.
 */
public class DeeplinkStrategy extends TopLevelStrategy {

  public static final String EXTRA_FRAGMENT_CLASS = "fragmentClass";
  public static final String EXTRA_FRAGMENT_ARGS = "fragmentArgs";
  public static final String ACTION_INTERNAL_ROUTING = "com.selvivo.kindle.ROUTING_LINK";

  public DeeplinkStrategy(Activity activity, FragmentManager fragmentManager, int containerId, int overlayContainerId,
                          CurrentProfileProvider currentProfileProvider) {
    super(activity, fragmentManager, containerId, overlayContainerId, true, currentProfileProvider);
  }

  @Override
  protected Fragment showFragment(
      Class<? extends Fragment> fragmentClass,
      Bundle args,
      Bundle activityStartParams,
      boolean addToBackStack,
      boolean overlay,
      @AnimRes int enterAnimId,
      @AnimRes int exitAnimId,
      @AnimRes int popEnterAnimId,
      @AnimRes int popExitAnimId) {
    // The fragment is only instantiated here to check whether it can be shown
    String fragmentTag = fragmentTag(fragmentClass, args);
    // With nothing shown yet, the dialog is told to finish the activity on close, so the user is
    // not left on an empty screen.
    boolean isFirstFragment = getCurrentFragment() == null;
    // The cast requires fragmentClass to be a GoodFragment subclass; any other class throws
    // ClassCastException here.
    GoodFragment fakeFragment =
        (GoodFragment) mFragmentManager.findFragmentByTag(fragmentTag);

    if (fakeFragment == null) {
      String name = fragmentClass.getCanonicalName();
      fakeFragment = (GoodFragment) Fragment.instantiate(activity, name, args);
    }

    // The check runs against this instance, but the parent then finds or instantiates its own;
    // this one is only for the check.
    if (displayGoodreadsLinkNeededDialog(fakeFragment, isFirstFragment)) {
      // The fragment is not opened, only a popup is displayed.
      return null;
    }

    return super.showFragment(
        fragmentClass,
        args,
        activityStartParams,
        addToBackStack,
        overlay,
        enterAnimId,
        exitAnimId,
        popEnterAnimId,
        popExitAnimId);
  }
}
