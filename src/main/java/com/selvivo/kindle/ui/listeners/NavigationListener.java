package com.selvivo.kindle.ui.listeners;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Listeners for interacting with navigation within the app.
 * By default, these navigation actions automatically push onto back stack.
 */
public interface NavigationListener {
    /**
     * Load a new fragment and push it on the back stack for back navigation.
     */
    Fragment navigateTo(Fragment loadFragInBackStack);


    /**
     * Load a new fragment class and push it on the back stack for back navigation.
     */
    Fragment navigateTo(Class<? extends Fragment> targetFragClass,
                        @Nullable Bundle destinationArgs);

    /**
     * Navigate to overlay a transparent fragment on the existing fragment, without removing the
     * current fragment.
     */
    void navigateToOverlayWithAnimation(final Fragment loadFragInBackStack);

    /**
     * Navigate to selected bottom tab location.
     */
    void navigateToBottomTab(@IdRes int resourceId);

    /**
     * Navigate back to prior fragment in back stack.
     * If back stack is empty, leave activity.
     */
    void navigateToPreviousFragment();

    /**
     * Navigate to prior fragment in back stack for number specified by {@param numFrags}
     */
    void navigateToPreviousFragment(int numFrags);

    /**
     * Generic navigation in webview based upon the current signed in user.
     */
    void navigateToSignedInGoodreadsWebView(final String pathAndQueryParameters);

    /**
     * Generic navigation in webview based upon the current signed in user taking a title.
     */
    void navigateToSignedInGoodreadsWebView(final String pathAndQueryParameters, final String titleToUse);

    /**
     * Opens an external link in the system browser.
     */
    void navigateToExternalURL(Uri uri);
}
