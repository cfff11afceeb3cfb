/*
 * Builds fragments by class name for a FragmentManager and hands the session, navigation, snackbar
 * and toolbar dependencies it holds to each WebViewFragment it creates.
 */
package com.selvivo.kindle.ui.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.selvivo.kindle.ui.SnackbarPresenter
import com.selvivo.kindle.ui.activity.ToolbarController
import com.selvivo.kindle.ui.listeners.NavigationListener
import com.selvivo.kindle.ui.listeners.SessionListener

/**
 * Factory responsible for custom Fragment creation
 * */
class GoodreadsFragmentFactory(
    val sessionListener: SessionListener,
    val navigationListener: NavigationListener,
    val snackbarPresenter: SnackbarPresenter,
    val toolbarController: ToolbarController,
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragmentClass = loadFragmentClass(classLoader, className)
        // Only WebViewFragment receives these dependencies through initialize; every other class
        // falls back to FragmentFactory's default creation through a no-argument constructor.
        return when (fragmentClass) {
            WebViewFragment::class.java -> {
                WebViewFragment().also {
                    it.initialize(
                        sessionListener,
                        navigationListener,
                        snackbarPresenter,
                        toolbarController
                    )
                }
            }
            else -> {
                super.instantiate(classLoader, className)
            }
        }
    }

}
