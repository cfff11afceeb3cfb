package com.amazon.goodreads.folio.components.buttons

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

/**
 * Color configuration for button states.
 *
 * Supports the button states: normal, hover, pressed, and disabled.
 */
@Stable
data class ButtonColors(
    val background: Color,
    val content: Color,
    val border: Color = Color.Transparent,
    val hoverBackground: Color = background,
    val pressedBackground: Color = background,
    val pressedContent: Color = content,
    val disabledBackground: Color = background,
    val disabledContent: Color = content,
    val disabledBorder: Color = border
)
