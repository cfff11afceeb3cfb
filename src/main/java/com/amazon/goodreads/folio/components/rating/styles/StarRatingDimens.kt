package com.amazon.goodreads.folio.components.rating.styles

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.TextUnit

import com.amazon.goodreads.folio.theme.GoodreadsTheme

/**
 * Dimension, spacing, and layout constants for the star rating components.
 *
 * Values are expressed in Compose units ([Dp], [TextUnit]).
 */
internal object StarRatingDimens {

    /** Size of each interactive star (44×44dp). */
    val interactiveStarSize: Dp = 44.dp

    /** Rating stops at 25 % increments (0–1 range). */
    val ratingStops = floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f)

    /** Alternative rating stops mapping to specific fractions (0–1 range). */
    val ratingStopsAlt = floatArrayOf(0f, 0.34f, 0.50f, 0.654f, 1f)

    /** Font size of the large rating text. */
    val largeFontSize: TextUnit = 48.sp

    /** Line height of the large rating text. */
    val largeLineHeight: TextUnit = 32.sp

    /** Horizontal gap between the label text and the clear icon. */
    val labelClearIconHorizontalGap: Dp = 4.dp

    /** Padding around the clear icon of the label. */
    val labelClearIconPadding: Dp = 2.dp

    /** Width of the focus ring around the label's clear icon. */
    val labelClearFocusRingWidth: Dp = 2.dp

    /** Width of each individual star cell in small mode. */
    val smallStarWidth: Dp = 48.dp

    /** Height of each individual star cell in small mode. */
    val smallStarHeight: Dp = 45.dp

    /** Width of each individual star cell in large mode. */
    val largeStarWidth: Dp = 97.dp

    /** Height of each individual star cell in large mode. */
    val largeStarHeight: Dp = 91.dp

    /** Horizontal spacing between consecutive star icons. */
    val starGap: Dp = 12.dp

    /** Gap between the numeral text block and the caption text inside the numeric readout. */
    val numericReadoutCaptionSpacing: Dp = 10.dp

    /**
     * Corner radius of the focus ring.
     * Sourced from the theme's sizing tokens.
     */
    val FocusRingCornerRadius: Dp
        @Composable
        get() = GoodreadsTheme.sizing.cornerRadiusDefault

    /** Shape of the focus ring, rounded by [FocusRingCornerRadius]. */
    val FocusRingShape: RoundedCornerShape
        /**
         * A new shape is built on every read from the current FocusRingCornerRadius, so a theme
         * change to the corner radius also changes the ring shape.
         */
        @Composable
        get() = RoundedCornerShape(FocusRingCornerRadius)

    /** Vertical spacing between the description text block and the numeric readout. */
    val descriptionToReadoutSpacing: Dp = 45.dp

    /**
     * Focus ring stroke width sourced from the theme's sizing tokens.
     */
    val FocusRingWidth: Dp
        /**
         * Like the corner radius, this is read from the theme at composition time and can only be
         * used from a composable.
         */
        @Composable
        get() = GoodreadsTheme.sizing.borderWidthDefault

    /** Vertical spacing between the title text block and the subtitle text block. */
    val titleToSubtitleSpacing: Dp = 9.dp

    /** Vertical spacing between the numeric rating readout and the star indicator row. */
    val readoutToStarsSpacing: Dp = 24.dp

    /** Vertical spacing between the star indicator row and the confirm button. */
    val starsToConfirmSpacing: Dp = 32.dp

    /** Vertical spacing between the confirm button and the clear/remove-rating button. */
    val confirmToClearSpacing: Dp = 8.dp

    /** Horizontal edge padding applied to the confirm action button. */
    val confirmButtonHorizontalPad: Dp = 23.dp

    /** Bottom content padding applied to the sheet content area. */
    val sheetContentBottomPad: Dp = 24.dp

    /** Top padding for the sheet close button. */
    val sheetCloseTopPad: Dp = 52.dp

    /**
     * Spacing between the stars and the label.
     * Sourced from the theme's sizing tokens.
     */
    val StarToLabelSpacing: Dp
        /**
         * This is read from the theme at composition time. Unlike the fixed gaps above, it cannot
         * be used in top-level initializers.
         */
        @Composable
        get() = GoodreadsTheme.sizing.spaceXxs
}
