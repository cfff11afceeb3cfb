/*
 * Builds argument-free NavDirections for the global action_global_must_be_user action; the private
 * constructor keeps the class static-only.
 */
package com.selvivo.kindle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class FtueNavGraphDirections {
    private FtueNavGraphDirections() { }

    @NonNull
    public static NavDirections actionGlobalMustBeUser() {
        return new ActionOnlyNavDirections(R.id.action_global_must_be_user);
    }
}
