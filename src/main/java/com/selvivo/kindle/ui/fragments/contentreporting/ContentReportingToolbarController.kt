/*
 * Contract the hosting activity implements so the reporting fragments can drive its toolbar:
 * title, navigation icon, description and click handler, and the menu. Menu items are looked up by
 * id and may be null.
 */
package com.selvivo.kindle.ui.fragments.contentreporting

import android.view.MenuItem
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface ContentReportingToolbarController {
    fun setToolbarTitle(title: String)
    fun setToolbarTitle(@StringRes title: Int, vararg args: String)
    fun clearToolbarTitle()
    fun setNavigationIcon(@DrawableRes resId: Int)
    fun setNavigationContentDescription(@StringRes resId: Int)
    fun setNavigationOnClickListener(listener: View.OnClickListener)
    fun setMenu(id: Int)
    fun clearMenu()
    fun getMenuItem(id: Int): MenuItem?
    fun hideGoBackNavIcon()
}
