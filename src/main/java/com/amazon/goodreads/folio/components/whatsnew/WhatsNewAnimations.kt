/*
 * Fades content in by animating the given alpha to fully opaque over 150 milliseconds, suspending
 * until done.
 */
package com.amazon.goodreads.folio.components.whatsnew

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun playEnterAnimation(alpha: Animatable<Float, AnimationVector1D>) {
    alpha.animateTo(1f, tween(150))
}
