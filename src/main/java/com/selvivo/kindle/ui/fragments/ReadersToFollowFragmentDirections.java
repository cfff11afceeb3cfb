/*
 * Holds one static helper returning FtueNavGraphDirections' global must-be-user action; the
 * private constructor prevents instantiation.
 */
package com.selvivo.kindle.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.selvivo.kindle.FtueNavGraphDirections;

public class ReadersToFollowFragmentDirections {
    private ReadersToFollowFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionGlobalMustBeUser() {
        return FtueNavGraphDirections.actionGlobalMustBeUser();
    }
}
