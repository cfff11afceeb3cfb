/*
 * Lets a component react when it becomes visible.
 */
package com.selvivo.kindle.ui.sections

interface VisibilityTracker {
    fun onBecameVisible()
}
