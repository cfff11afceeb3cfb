/*
 * Android View helpers: one sets the theme's selectable-item ripple as the background, and the
 * other enlarges a view's touch area through a TouchDelegate on its parent.
 */
package com.selvivo.kindle.utils

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import com.selvivo.kindle.R

fun View.addRippleBackground() {
    val attrs = context.obtainStyledAttributes(intArrayOf(R.attr.selectableItemBackground))
    this.setBackgroundResource(attrs.getResourceId(0, 0))
    // The typed array is recycled after reading, and a missing attribute yields resource id 0.
    attrs.recycle()
}
fun View.extendTouchableArea(extension: Int) {
    val parent = this.parent as View
    // Posting waits for layout so the hit rect has real bounds; extension 10 turns (0,0,40,40)
    // into (-10,-10,50,50), and a later call replaces the parent's delegate.
    parent.post {
        val hitRect = Rect()
        this.getHitRect(hitRect)
        hitRect.top -= extension
        hitRect.bottom += extension
        hitRect.left -= extension
        hitRect.right += extension
        parent.touchDelegate = TouchDelegate(hitRect, this)
    }
}
