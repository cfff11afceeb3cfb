/*
 * Declares, without implementing, the navigation calls a fragment host offers. These cover pushing
 * a fragment class with optional argument bundles, animations or a backstack choice, replacing the
 * top entry, and overlay and top-level variants. The rest handle back presses, refresh, checks for
 * unsaved changes with a confirmation dialog, and popping the last backstack entry. Every show
 * variant returns Fragment?, so callers must handle a null result.
 */
package com.selvivo.kindle.ui.fragments.strategies

import android.os.Bundle
import androidx.annotation.AnimRes
import androidx.fragment.app.Fragment
import com.selvivo.kindle.ui.widgets.UnsavedChangesAlertDialog

interface GoodFragmentManager {
    /**
     * Nullable, so callers must cope with no fragment being current.
     */
    fun getCurrentFragment(): Fragment?

    fun showFragment(fragmentClass: Class<out Fragment>, args: Bundle?): Fragment?

    fun showFragment(fragmentClass: Class<out Fragment>, args: Bundle?, extraArgs: Bundle?): Fragment?

    fun showFragment(fragmentClass: Class<out Fragment>, args: Bundle?, addToBackstack: Boolean): Fragment?

    fun showFragmentWithAnimation(
        fragmentClass: Class<out Fragment>,
        args: Bundle?,
        @AnimRes enter: Int,
        @AnimRes exit: Int,
        @AnimRes popEnter: Int,
        @AnimRes popExit: Int
    ): Fragment?

    fun popAndPush(fragmentClass: Class<out Fragment>, args: Bundle?): Fragment?

    fun popAndPush(fragmentClass: Class<out Fragment>, args: Bundle?, isOverlayFragment: Boolean): Fragment?

    fun showOverlayFragment(fragmentClass: Class<out Fragment>, args: Bundle?): Fragment?

    fun showOverlayFragmentWithAnimation(
        fragmentClass: Class<out Fragment>,
        args: Bundle?,
        @AnimRes enter: Int,
        @AnimRes exit: Int,
        @AnimRes popEnter: Int,
        @AnimRes popExit: Int
    ): Fragment?

    fun showTopLevelFragment(fragmentClass: Class<out Fragment>, args: Bundle?): Fragment?

    fun showTopLevelFragment(fragmentClass: Class<out Fragment>, taggedArgs: Bundle?, extraArgs: Bundle?): Fragment?

    fun onBackButtonPressed(): Boolean

    fun refreshCurrentFragment()

    fun isCurrentFragmentHaveUnsavedChanges(): Boolean

    /**
     * Takes the listener type nested in UnsavedChangesAlertDialog; its callbacks are defined
     * there.
     */
    fun showUnsavedAlertDialog(listener: UnsavedChangesAlertDialog.OnUnsavedChangesConfirmListener)

    fun popLastFragmentInBackStack()
}
