package com.amazon.goodreads.folio.components.whatsnew

import androidx.compose.ui.graphics.painter.Painter
import com.amazon.goodreads.folio.components.icons.Icon

/**
 * A single callout item in the What's New card, displaying an icon and text.
 *
 * @param icon typed icon enum
 * @param text callout text to display
 * @param iconPainter optional [Painter] for the icon
 * @param onClick optional click handler
 * @param accessibilityLabel custom accessibility description for screen readers
 */
data class WhatsNewCalloutItem(
    val icon: Icon,
    val text: String,
    val iconPainter: Painter? = null,
    val onClick: (() -> Unit)? = null,
    val accessibilityLabel: String? = null,
)
