package com.amazon.goodreads.folio.components.bottomsheet

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Represents a sub-destination within a parent share target.
 * @property id Identifier for this sub-option.
 * @property label User-facing name.
 * @property icon Optional icon painter.
 * @property iconTint Tint color for the icon.
 * @property accessibilityLabel Optional content description.
 */
data class ShareSubOption(
    val id: String,
    val label: String,
    val icon: Painter? = null,
    val iconTint: Color = Color.Unspecified,
    val accessibilityLabel: String? = null,
)
