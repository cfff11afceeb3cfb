package com.amazon.goodreads.folio.components.bookcover

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Preset cover sizes for [BookCover]: a 2:3 cover with rounded trailing corners and a light drop
 * shadow.
 */
enum class BookCoverPresetSize(
    val coverWidth: Dp,
    val coverHeight: Dp,
    val cornerRadius: Dp,
    val shadowElevation: Dp,
    val shadowColor: Color,
) {
    Small(56.dp, 84.dp, 4.dp, 2.dp, overlayColorLight),
}
