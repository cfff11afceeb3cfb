/*
 * Defines four top-level Compose text styles for bottom-sheet text. The title uses the heading
 * font family and the rest use the body family. The two 16sp body styles share size and line
 * height and differ only in weight: Normal versus SemiBold.
 */
package com.amazon.goodreads.folio.components.bottomsheet.styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import tokens.FolioFonts.bodyFamily as bodyFontFamily
import tokens.FolioFonts.headingFamily as headingFontFamily

val title = TextStyle(
    fontFamily = headingFontFamily,
    fontWeight = FontWeight.SemiBold,
    fontSize = 20.sp,
    lineHeight = 28.sp,
)

val bodySmall = TextStyle(
    fontFamily = bodyFontFamily,
    fontWeight = FontWeight.Normal,
    fontSize = 14.sp,
    lineHeight = 18.sp,
)

val bodyLarge = TextStyle(
    fontFamily = bodyFontFamily,
    fontWeight = FontWeight.Normal,
    fontSize = 16.sp,
    lineHeight = 22.sp,
)

val semiBoldBodyLarge = TextStyle(
    fontFamily = bodyFontFamily,
    fontWeight = FontWeight.SemiBold,
    fontSize = 16.sp,
    lineHeight = 22.sp,
)
