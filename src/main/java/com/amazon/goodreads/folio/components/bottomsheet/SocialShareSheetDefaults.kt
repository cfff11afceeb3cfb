/*
 * Fixed sizes for the share preview image: its width and minimum height.
 */
package com.amazon.goodreads.folio.components.bottomsheet

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Suppress("MagicNumber")
object SocialShareSheetDefaults {
    val previewImageWidth: Dp = 327.dp
    val previewImageMinHeight: Dp = 120.dp
}
