package com.amazon.goodreads.folio.components.rating.styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import designsystem.AppFonts

/**
 * Pre-composed [TextStyle] presets for the star rating components.
 */
private val largeTextStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = AppFonts.fontFamily,
    lineHeight = 22.sp,
)

private val captionTextStyle = TextStyle(
    fontSize = StarRatingDimens.largeFontSize,
    fontWeight = FontWeight.Normal,
    fontFamily = AppFonts.fontFamily,
    lineHeight = StarRatingDimens.largeLineHeight,
)

/** Text style using the large rating font size and line height. */
internal fun getLargeTextStyle(): TextStyle = captionTextStyle

/** Text style with a 16sp font size and 22sp line height. */
internal fun getCaptionTextStyle(): TextStyle = largeTextStyle
