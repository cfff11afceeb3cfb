package com.selvivo.kindle.ui.socialshare.readingchallenge

import androidx.annotation.ColorInt

/**
 * The two colours of a share card: the [background] and the [accent].
 */
data class ReadingChallengeCardColors(
    @ColorInt val background: Int,
    @ColorInt val accent: Int,
)
