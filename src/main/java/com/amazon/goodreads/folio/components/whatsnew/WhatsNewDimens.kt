/*
 * Holds the What's New card's fixed sizes, spacing and colors as constants in one internal object,
 * so only code in the same module can read them.
 */
package com.amazon.goodreads.folio.components.whatsnew

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Fixed dimensions and colors of the What's New card.
 */
internal object WhatsNewDimens {

    // ── Card dimensions ─────────────────────────────────────────
    val maxCardWidth: Dp = 343.dp
    val maxCardHeight: Dp = 608.dp
    val compactReservedMin: Dp = 200.dp

    // ── Close button ────────────────────────────────────────────
    val closeButtonPadding: Dp = 8.dp
    val closeTouchTarget: Dp = 44.dp

    // ── Link position ───────────────────────────────────────────
    val linkTopPadding: Dp = 0.dp
    val linkBottomPadding: Dp = 14.dp
    val linkOffsetUp: Dp = 3.dp

    // ── Callout text ────────────────────────────────────────────
    val calloutTextTopPadding: Dp = 2.dp

    // ── Card chrome ─────────────────────────────────────────────
    val cardBorderWidth: Dp = 1.dp
    /**
     * Compose reads this packed value as ARGB, so the leading byte sets the alpha and the card
     * color is partly transparent.
     */
    val cardColor: Color = Color(0x331E1915)
    val cardShadowOffsetY: Dp = 8.dp
    val cardShadowBlur: Dp = 20.dp
}
