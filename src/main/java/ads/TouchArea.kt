package ads

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import androidx.appcompat.R

/**
 * Adds [R.attr.selectableItemBackground] to this view.
 */
internal fun View.applySelectableBackground() {
    context.obtainStyledAttributes(intArrayOf(R.attr.selectableItemBackground)).run {
        // Resolves to 0 if the attribute is missing, which clears the background.
        setBackgroundResource(getResourceId(0, 0))
        // TypedArray must be recycled after reading.
        recycle()
    }
}

/**
 * Extends this view's touchable area by [padding] on each side.
 */
internal fun View.extendTouchableArea(padding: Int) {
    val parentView = parent as View
    // Posted so the hit rect is read after layout, and the parent keeps only one delegate, so a
    // later call replaces it.
    parentView.post {
        val rect = Rect().also(::getHitRect)
        rect.top -= padding
        rect.bottom += padding
        rect.left -= padding
        rect.right += padding
        parentView.touchDelegate = TouchDelegate(rect, this)
    }
}
