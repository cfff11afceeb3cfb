package com.amazon.goodreads.folio.components.bottomsheet

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Represents a share destination.
 * @property id Identifier for this target.
 * @property label User-facing name.
 * @property icon Painter for the icon.
 * @property iconTint Tint color for the icon.
 * @property subOptions Optional child options of this target.
 * @property enabled Whether the target is interactive.
 * @property accessibilityLabel Optional content description.
 */
data class ShareTarget(
    val id: String,
    val label: String,
    val icon: Painter,
    val iconTint: Color = Color.Unspecified,
    val subOptions: List<ShareSubOption> = emptyList(),
    val enabled: Boolean = true,
    val accessibilityLabel: String? = null,
)
