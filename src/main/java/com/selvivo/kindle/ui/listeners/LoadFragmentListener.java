package com.selvivo.kindle.ui.listeners;

import androidx.fragment.app.Fragment;

import com.selvivo.kindle.ui.activity.NewUserActivity;

/**
 * Lists to loading fragments in the NewUserActivity.
 * Must be implemented by the Activity hosting the fragment.
 */
public interface LoadFragmentListener {
    /**
     * Implemented by the hosting activity to show a fragment together with the matching new-user
     * state.
     */
    void loadFragment(final Fragment fragment, final NewUserActivity.NuxStates state);
}
