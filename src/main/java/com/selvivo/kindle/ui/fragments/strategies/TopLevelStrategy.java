/*
 * Sends every navigation request through one nine-argument showFragment; the public methods differ
 * only in addToBackStack, overlay and animation values. showFragment builds a tag from the class
 * and sorted arguments. A fragment already current is updated in place; otherwise it is
 * instantiated, checked against the Goodreads rule, then replaced or added in the chosen container
 * and committed synchronously. Top-level calls first clear the whole back stack and hide the Up
 * button. lastFragment records the fragment that was current at the last back-stack push and
 * blocks further pushes until back is pressed or a top-level fragment is shown.
 */
package com.selvivo.kindle.ui.fragments.strategies;

import logging.Logger;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnimRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amazon.security.DataClassification;
import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.fragments.FeedSectionedFragment;
import com.selvivo.kindle.ui.fragments.GoodFragment;
import com.selvivo.kindle.ui.fragments.WebViewFragment;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.listeners.TabLayoutContainer;
import com.selvivo.kindle.ui.widgets.UnsavedChangesAlertDialog;

import com.selvivo.kindle.application.CurrentProfileProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class TopLevelStrategy extends FragmentStrategy{
    private static final Logger LOG = new Logger("GR.FragmentStrategy.TopLevel");
    /**
     * When true, back on a root that is not the feed opens the feed as a new root instead of
     * returning false.
     */
    private final boolean bottomToFeed;
    /**
     * The fragment that was current when the last back-stack push happened; it is cleared by
     * showTopLevelFragment and onBackButtonPressed, and reset by popLastFragmentInBackStack.
     */
    private Fragment lastFragment;

    public TopLevelStrategy(
            Activity activity,
            FragmentManager fragmentManager,
            int containerId,
            int overlayContainerId,
            boolean bottomToFeed,
            CurrentProfileProvider currentProfileProvider) {
        super(activity, fragmentManager, containerId, overlayContainerId, currentProfileProvider);

        this.bottomToFeed = bottomToFeed;
    }

    @Override
    public Fragment popAndPush(Class<? extends Fragment> aClass, Bundle bundle) {
        return popAndPush(aClass, bundle, false);
    }

    @Override
    public Fragment showFragment(Class<? extends androidx.fragment.app.Fragment> aClass, Bundle bundle, boolean addToBackStack) {
        return showFragment(aClass, bundle, null, addToBackStack, false, 0, 0, 0, 0);
    }

    @Override
    public Fragment showTopLevelFragment(Class<? extends androidx.fragment.app.Fragment> fragmentClass, Bundle arguments) {
        return showTopLevelFragment(fragmentClass, arguments, null);
    }

    @Override
    public Fragment popAndPush(Class<? extends Fragment> aClass, Bundle bundle, boolean overlay) {
        // With nothing to pop, the request becomes a new root rather than a replacement.
        if(mFragmentManager.getBackStackEntryCount() == 0) {
            return showTopLevelFragment(aClass, bundle);
        }

        // popBackStack is queued, not immediate; the commit and executePendingTransactions inside
        // showFragment run it together with the new transaction.
        mFragmentManager.popBackStack();

        return overlay ? showOverlayFragment(aClass, bundle) : showFragment(aClass, bundle);
    }

    @Override
    public Fragment showFragment(
            Class<? extends Fragment> fragmentClass, Bundle arguments, Bundle activityStartParams) {
        return showFragment(fragmentClass, arguments, activityStartParams, true, false, 0, 0, 0, 0);
    }

    @Override
    public Fragment showTopLevelFragment(
            Class<? extends Fragment> fragmentClass, Bundle arguments, Bundle activityStartParams) {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, so the new
        // fragment becomes the only root.
        mFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        broadcastOverlayState(false);

        hideBackButton();
        // Reset before showFragment so the duplicate-push guard cannot block the new root.
        lastFragment = null;
        return showFragment(
                fragmentClass, arguments, activityStartParams, false, false, 0, 0, 0, 0);
    }

    @Override
    public Fragment showFragment(Class<? extends Fragment> fragmentClass, Bundle arguments) {
        return showFragment(fragmentClass, arguments, null, true, false, 0, 0, 0, 0);
    }

    @Override
    public Fragment showFragmentWithAnimation(Class<? extends Fragment> fragmentClass, Bundle arguments, int enterAnimId, int exitAnimId, int popEnterAnimId, int popExitAnimId) {
        return showFragment(fragmentClass, arguments, null, true, false, enterAnimId, exitAnimId, popEnterAnimId, popExitAnimId);
    }

    protected Fragment showFragment(
            Class<? extends Fragment> fragmentClass,
            Bundle arguments,
            Bundle activityStartParams,
            boolean addToBackStack,
            boolean overlay,
            @AnimRes int enterAnimId,
            @AnimRes int exitAnimId,
            @AnimRes int popEnterAnimId,
            @AnimRes int popExitAnimId) {

        // The tag is computed before activityStartParams are merged into arguments, so those
        // extras never affect the tag.
        String fragmentTag = fragmentTag(fragmentClass, arguments);
        int containerId = overlay ? mOverlayContainerLayoutId : mContainerLayoutId;
        Fragment existingFragment = mFragmentManager.findFragmentByTag(fragmentTag);
        Fragment currentFragment = getCurrentFragment();
        Fragment currentFragInContainer = getCurrentFragmentInContainer(containerId);

        // Reaching the next branch requires that the fragment registered under this tag is itself
        // the current one.
        if (lastFragment == currentFragment && lastFragment != null) {
            // The current fragment is still the one that was last pushed; nothing new is added.
            return null;
        } else if (existingFragment != null && existingFragment == currentFragment) {
            // The fragment is already the one being shown. Use the new parameter to update its
            // state before returning the existing fragment.
            if (existingFragment instanceof TabLayoutContainer && activityStartParams != null) {
                // getInt returns 0 when the key is missing, so the first tab is chosen when no
                // position was passed.
                int tabToSwitch = activityStartParams.getInt("home_tab_position");
                ((TabLayoutContainer) existingFragment).switchToTab(tabToSwitch);
            }

            if (existingFragment instanceof WebViewFragment && arguments != null) {
                String url = arguments.getString("web_url");
                if (url != null) {
                    // Only navigate if a URL was specified
                    ((WebViewFragment) existingFragment).loadUrlAndClearHistory(url);
                }
            }

            return existingFragment;
        }

        // This merge writes into the caller's arguments bundle; it is skipped when either bundle
        // is null.
        if (arguments != null && activityStartParams != null) {
            arguments.putAll(activityStartParams);
        }

        // Stops before building any transaction once the manager is destroyed.
        if (mFragmentManager.isDestroyed()) {
            return null;
        }

        if (existingFragment != null
                && existingFragment instanceof FeedSectionedFragment
                && !addToBackStack) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.show(existingFragment);
            if (currentFragment != null) {
                transaction.remove(currentFragment);
            }

        } else if (existingFragment == null) {
            // A fresh instance gets the merged arguments; it is not yet registered, so its tag
            // stays null until the transaction below.
            existingFragment =
                    Fragment.instantiate(activity, fragmentClass.getCanonicalName(), arguments);

            // Fragments that need a linked Goodreads account show a dialog instead
            if (existingFragment instanceof GoodFragment
                    && displayGoodreadsLinkNeededDialog((GoodFragment) existingFragment, false)) {
                return null;
            }
        }

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.setCustomAnimations(enterAnimId, exitAnimId, popEnterAnimId, popExitAnimId);

        // Pushing into the main container while an overlay is current removes the overlay in the
        // same transaction and announces it as hidden.
        if (!overlay && isCurrentFragmentOverlay()) {
            // the overlay is closed
            transaction.remove(currentFragment);
            broadcastOverlayState(false);

        }

        // An occupied container gets a replace; an empty one gets an add, e.g. the first fragment
        // into an empty main container. Add is skipped when the fragment is already registered
        // under its tag.
        if (currentFragInContainer != null && currentFragInContainer != existingFragment) {
            transaction.replace(containerId, existingFragment, fragmentTag);
        } else if (mFragmentManager.findFragmentByTag(existingFragment.getTag()) == null) {
            transaction.add(containerId, existingFragment, fragmentTag);
        }

        if (addToBackStack) {
            // The back-stack entry is named after the outgoing fragment's tag;
            // popLastFragmentInBackStack relies on that name to find lastFragment again.
            transaction.addToBackStack(currentFragment.getTag());
            lastFragment = currentFragment;
            showBackButton();
        } else {
            hideBackButton();
        }

        transaction.commit();
        // Running the transaction now means getCurrentFragment and the accessibility update below
        // already see the new fragment.
        mFragmentManager.executePendingTransactions();

        setImportantForAccessibility(containerId);

        return existingFragment;
    }

    /**
     * Turns a bundle value into tag text: strings as they are, booleans as "true" or "false",
     * anything else as its hash in hex. A null value uses -1, which "%x" renders as "ffffffff".
     */
    private String getStringOrBooleanOrHashFromBundle(Bundle args, String key) {
        final Object value = args.get(key);

        if (value instanceof String) {
            return (String) value;
        } else if (value instanceof Boolean) {
            return value.toString();
        }

        return String.format(Locale.US, "%x", value != null ? value.hashCode() : -1);
    }

    /**
     * Outside an AppCompatActivity the button cannot be changed, and only an error is logged.
     */
    private void hideBackButton() {
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();

            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setHomeButtonEnabled(false);
            }
        } else {
            LOG.error(
                    DataClassification.NONE,
                    false,
                    "Activity should be of type AppCompatActivity to be able to add back button");
        }
    }

    /**
     * Enables Up and sets its indicator icon and content description from fixed resources.
     */
    private void showBackButton() {
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();

            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
                actionBar.setHomeAsUpIndicator(2131230965);
                actionBar.setHomeActionContentDescription(2132083361);
            }
        } else {
            LOG.error(
                    DataClassification.NONE,
                    false,
                    "Activity should be of type AppCompatActivity to be able to add back button");
        }
    }

    @Override
    protected String fragmentTag(Class<? extends Fragment> fragmentClass, Bundle args) {
        // Example: class BookFragment with args {b=true, a="x"} gives "tag=BookFragment{a:x;
        // b:true}". Null args give "tag=BookFragment<null>" and empty args give
        // "tag=BookFragment{}".
        StringBuilder builder = new StringBuilder("tag=");

        builder.append(fragmentClass.getSimpleName());

        if (args == null) {
            return builder.append("<null>").toString();
        }

        builder.append("{");

        if (!args.isEmpty()) {
            List<String> sortedKeySet = new ArrayList<>(args.keySet());
            // Sorting makes the tag independent of the order in which keys were put into the
            // bundle.
            Collections.sort(sortedKeySet);
            for (String key : sortedKeySet) {
                builder.append(key);
                builder.append(":");
                builder.append(getStringOrBooleanOrHashFromBundle(args, key));
                builder.append("; ");
            }

            // Removes the "; " left after the last key.
            builder.delete(builder.length() - 2, builder.length());
        }

        return builder.append("}").toString();
    }

    @Override
    public boolean onBackButtonPressed() {
        // Cleared first so that any later push is not blocked by the duplicate-push guard.
        lastFragment = null;

        if(isCurrentFragmentOverlay()) {
            broadcastOverlayState(false);
        }

        // The unsaved-changes dialog takes priority over popping; back counts as handled while the
        // dialog is open.
        if(isCurrentFragmentHaveUnsavedChanges()) {
            showUnsavedAlertDialog(new UnsavedChangesAlertDialog.OnUnsavedChangesConfirmListener() {
                @Override
                public void onConfirm() {
                    // Runs the whole back sequence again; it gets past the check above only once
                    // the listener reports its changes as confirmed.
                    TopLevelStrategy.this.onBackButtonPressed();
                }
            });
            return true;
        }

        // The Up button is shown only while back-stack entries remain.
        if (mFragmentManager.getBackStackEntryCount() > 0) {
            try {
                mFragmentManager.popBackStackImmediate();
                if (mFragmentManager.getBackStackEntryCount() == 0) {
                    hideBackButton();
                } else {
                    showBackButton();
                }
            } catch (java.lang.IllegalStateException e) {
                LOG.info(DataClassification.NONE,
                        false,
                        "Don't attempt to pop the back stack after onSaveInstanceState");
            }

            // Get the current fragment and set its container to be important, hide the other container
            setImportantForAccessibility(getCurrentFragment().getId());
            return true;
        }

        // At the feed root, false lets the activity handle back itself.
        if (getCurrentFragment() instanceof FeedSectionedFragment) {
            return false;
        }

        if (bottomToFeed) {
            setImportantForAccessibility(mContainerLayoutId);
            showTopLevelFragment(FeedSectionedFragment.class, new Bundle());
            return true;
        }

        if (this instanceof DeeplinkStrategy) {
            return false;
        }

        // The cast requires that MainActivity implements NavigationListener.
        if (activity instanceof MainActivity) {
            ((NavigationListener) activity).navigateToBottomTab(R.id.tab_search);
            return true;
        }

        return false;
    }

    @Override
    public void popLastFragmentInBackStack() {
        int backStackEntryCount = mFragmentManager.getBackStackEntryCount();

        if (backStackEntryCount == 0) {
            return;
        }

        // Back-stack entries are named after the fragment that was current when they were pushed.
        String tag = mFragmentManager.getBackStackEntryAt(backStackEntryCount - 1).getName();

        mFragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        if (mFragmentManager.getBackStackEntryCount() > 0) {
            tag = mFragmentManager
                    .getBackStackEntryAt(mFragmentManager.getBackStackEntryCount() - 1)
                    .getName();

            // The new top entry's name identifies the fragment that was current at its push, which
            // restores the same value showFragment stored in lastFragment.
            lastFragment = mFragmentManager.findFragmentByTag(tag);
        } else {
            lastFragment = null;
        }
    }

    @Override
    public void refreshCurrentFragment() {
        // Only GoodFragment subclasses can refresh; any other fragment, or none at all, only logs
        // a warning.
        Fragment currentFragment = getCurrentFragment();

        if (currentFragment instanceof GoodFragment) {
            ((GoodFragment) currentFragment).onRefresh();
        } else {
            LOG.warn(
                    DataClassification.NONE,
                    false,
                    "Only GoodFragments can be refreshed." + " An attempt was made to refresh a fragment " + "that is not a GoodFragment.");
        }
    }

    /**
     * Called with container ids, for example getCurrentFragment().getId(), which is one of the
     * two; any other id throws.
     */
    protected void setImportantForAccessibility(int activeLayoutId) {
        // Make the active container important for accessibility and hide the other one
        if (activeLayoutId == mContainerLayoutId) {
            activity.findViewById(mContainerLayoutId).setImportantForAccessibility(
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            activity.findViewById(mOverlayContainerLayoutId).setImportantForAccessibility(
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        } else if (activeLayoutId == mOverlayContainerLayoutId) {
            activity.findViewById(mContainerLayoutId).setImportantForAccessibility(
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            activity.findViewById(mOverlayContainerLayoutId).setImportantForAccessibility(
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        } else {
            throw new RuntimeException(
                    "Unable to set accessibility."
                            + " The container ID provided did not match"
                            + " mContainerLayoutId or mOverlayContainerLayoutId");
        }
    }

    @Override
    public Fragment showOverlayFragment(Class<? extends Fragment> fragmentClass, Bundle arguments) {
        // The overlay is announced as visible before showFragment runs, so the broadcast is sent
        // even when showFragment returns null.
        broadcastOverlayState(true);
        return showFragment(fragmentClass, arguments, null, true, true, 0, 0, 0, 0);
    }

    @Override
    public Fragment showOverlayFragmentWithAnimation(Class<? extends Fragment> fragmentClass, Bundle arguments, int enterAnimId, int exitAnimId, int popEnterAnimId, int popExitAnimId) {
        broadcastOverlayState(true);
        return showFragment(fragmentClass, arguments, null, true, true, enterAnimId, exitAnimId, popEnterAnimId, popExitAnimId);
    }

}
