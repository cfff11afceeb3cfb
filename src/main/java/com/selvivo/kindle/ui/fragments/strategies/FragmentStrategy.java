/*
 * Holds what every fragment strategy shares: a FragmentManager, a main container and an overlay
 * container. It adds the rules that gate fragments needing a linked Goodreads account, and
 * broadcasts when the overlay opens or closes. getCurrentFragment prefers the overlay container,
 * but only when its fragment has a view, and otherwise falls back to the main container. The
 * unsaved-changes checks and isCurrentFragmentOverlay are built on that lookup. Subclasses supply
 * the show and pop operations; popAndPush and onBackButtonPressed default to returning null and
 * false.
 */
package com.selvivo.kindle.ui.fragments.strategies;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selvivo.kindle.ui.fragments.GoodFragment;
import com.selvivo.kindle.ui.listeners.UnsavedChangesListener;
import com.selvivo.kindle.ui.widgets.UnsavedChangesAlertDialog;

import com.selvivo.kindle.application.CurrentProfileProvider;

import java.util.HashMap;
import java.util.Map;

import app.common2.ViewUtils;
import app.common2.BroadcastUtils;

/**
 * Handle the transition between fragments
 */
public abstract class FragmentStrategy implements GoodFragmentManager {
    /**
     * Broadcast action and boolean extra key sent by broadcastOverlayState; receivers read
     * KEY_OVERLAY_VISIBLE to learn whether the overlay is now visible.
     */
    public static String ACTION_OVERLAY_STATE_CHANGE = "overlay_state_intent";
    public static String KEY_OVERLAY_VISIBLE = "overlay_visible";

    protected final FragmentManager mFragmentManager;
    protected final Activity activity;
    protected CurrentProfileProvider mCurrentProfileProvider;
    protected final int mContainerLayoutId;
    protected final int mOverlayContainerLayoutId;

    public FragmentStrategy(Activity activity, FragmentManager fragmentManager, int containerId, int overlayContainerId,
                            CurrentProfileProvider currentProfileProvider) {
        this.activity = activity;
        mFragmentManager = fragmentManager;
        mContainerLayoutId = containerId;
        mOverlayContainerLayoutId = overlayContainerId;
        mCurrentProfileProvider = currentProfileProvider;
    }

    protected void broadcastOverlayState(boolean overlayState) {
        Map<String, Object> extras = new HashMap<>();
        extras.put(KEY_OVERLAY_VISIBLE, overlayState);
        BroadcastUtils.sendBroadcastWithExtras(activity,
          ACTION_OVERLAY_STATE_CHANGE, extras);
    }

    /**
     * Passes when the profile is connected to Goodreads, or when the fragment does not require a
     * Goodreads user.
     */
    protected boolean canShowFragment(GoodFragment fragment) {
        return mCurrentProfileProvider.isGoodreadsConnected() || !fragment.isGoodreadsUserRequired();
    }

    /**
     * Returns true only when the fragment is blocked and a dialog was shown instead; finishOnClose
     * is handed to the dialog unchanged.
     */
    protected boolean displayGoodreadsLinkNeededDialog(GoodFragment fragment, boolean finishOnClose) {
        if(canShowFragment(fragment)) {
            return false;
        }

        ViewUtils.showFinishDialog(activity, 2132083239, finishOnClose);
        return true;
    }

    /**
     * One tag per class, whatever the arguments; TopLevelStrategy overrides this so that arguments
     * become part of the tag.
     */
    protected String fragmentTag(Class<? extends Fragment> fragmentClass, Bundle args) {
        return fragmentClass.getCanonicalName();
    }

    @Override
    public final Fragment getCurrentFragment() {
        // An overlay fragment without a view counts as absent here, so a detached overlay never
        // hides the main container's fragment.
        Fragment fragment = getCurrentFragmentInContainer(mOverlayContainerLayoutId);

        if (fragment != null) {
            return fragment;
        }

        // Unlike the overlay lookup, this result is not filtered by view, so it can be a fragment
        // whose view is null.
        return mFragmentManager.findFragmentById(mContainerLayoutId);
    }

    @Override
    public boolean onBackButtonPressed() {
        return false;
    }

    @Override
    public Fragment popAndPush(Class<? extends Fragment> fragmentClass, Bundle args) {
        return null;
    }

    @Override
    public boolean isCurrentFragmentHaveUnsavedChanges() {
        // True only when the current fragment is an UnsavedChangesListener that reports changes
        // not yet confirmed.
        return (getCurrentFragment() instanceof UnsavedChangesListener) && ((UnsavedChangesListener) getCurrentFragment()).hasUnsavedChanges()
                && !((UnsavedChangesListener) getCurrentFragment()).isUnsavedChangesConfirmed();
    }

    @Override
    public void showUnsavedAlertDialog(UnsavedChangesAlertDialog.OnUnsavedChangesConfirmListener confirmCallback) {
        // Does nothing when the current fragment cannot report unsaved changes, so confirmCallback
        // is never called in that case.
        if(getCurrentFragment() instanceof UnsavedChangesListener) {
            UnsavedChangesListener listener = (UnsavedChangesListener) getCurrentFragment();

            UnsavedChangesAlertDialog unsavedAlertDialog = new UnsavedChangesAlertDialog(listener, confirmCallback);

            unsavedAlertDialog.show(getCurrentFragment().getActivity());
        }
    }

    protected final Fragment getCurrentFragmentInContainer(int containerId) {
        // A fragment with a null view, not yet created or already torn down, is reported as null
        // so callers treat the container as empty.
        Fragment currentFragment = mFragmentManager.findFragmentById(containerId);

        if(currentFragment != null && currentFragment.getView() == null) {
            currentFragment = null;
        }

        return currentFragment;
    }

    protected boolean isCurrentFragmentOverlay() {
        // Fragment.getId returns the id of the container it was added to, so equality with the
        // overlay container marks an overlay.
        return getCurrentFragment() != null && getCurrentFragment().getId() == mOverlayContainerLayoutId;
    }

}
