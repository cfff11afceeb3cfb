package com.selvivo.kindle.ui.socialshare.readingchallenge

import androidx.annotation.DrawableRes

/**
 * A share-card artwork [drawable] and the [left]/[top] position it is placed at.
 */
data class ReadingChallengeCardArtwork(
    @DrawableRes val drawable: Int,
    val left: Int,
    val top: Int,
)
