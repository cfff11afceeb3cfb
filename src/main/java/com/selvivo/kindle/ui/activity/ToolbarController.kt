/*
 * Lets a screen set or clear its host's toolbar title and subtitle, from string resources with
 * format arguments or from plain text.
 */
package com.selvivo.kindle.ui.activity

import androidx.annotation.StringRes

interface ToolbarController {
    fun setToolbarTitle(@StringRes title: Int, vararg args: String)
    fun setToolbarTitle(title: String)

    fun setToolbarSubtitle(@StringRes subtitle: Int, vararg args: String)
    fun setToolbarSubtitle(subtitle: String)

    fun clearToolbarTitle()
}
