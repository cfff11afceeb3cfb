/*
 * These View helpers give a view the theme's selectable background, or grow its touch area through
 * a TouchDelegate set on its parent.
 */
package app.common2

import com.selvivo.kindle.R
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

fun View.applyDefaultBackground() {
    val attrs = intArrayOf(R.attr.selectableItemBackground)
    // If the theme lacks the attribute, getResourceId returns 0. The typed array is recycled
    // before the id is used.
    val backgroundResource = context.obtainStyledAttributes(attrs).run {
        val backgroundRes = getResourceId(0, 0)
        recycle()
        backgroundRes
    }
    setBackgroundResource(backgroundResource)
}

fun View.extendTouchableArea(extension: Int) {
    // The cast throws if the view has no parent or the parent is not a View.
    val parentView = parent as View
    // Posting defers the hit-rect read until after the parent's pending layout.
    parentView.post {
        applyTouchDelegate(this, extension, parentView)
    }
}

private fun applyTouchDelegate(view: View, extension: Int, parentView: View) {
    val rect = Rect().apply {
        view.getHitRect(this)
        top -= extension
        bottom += extension
        left -= extension
        right += extension
    }

    // A parent holds a single delegate, so this replaces any earlier one.
    parentView.touchDelegate = TouchDelegate(rect, view)
}
