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
) {
    /**
     * Colors given by slot as the Want-to-read and banner buttons name them. The loading content
     * color is the pressed content (BaseButton shows pressed colors while loading). Ripple, active
     * content, icon and shadow colors have no slot here: BaseButton draws the icon in the content
     * color and uses the default ripple and no shadow.
     */
    constructor(
        borderColor: Color = Color.Transparent,
        containerColor: Color,
        contentColor: Color,
        rippleColor: Color = contentColor,
        activeContentColor: Color = contentColor,
        disabledContentColor: Color = contentColor,
        loadingContentColor: Color = contentColor,
        iconColor: Color = contentColor,
        shadowColor: Color = Color.Transparent,
        disabledContainerColor: Color = containerColor,
    ) : this(
        background = containerColor,
        content = contentColor,
        border = borderColor,
        hoverBackground = containerColor,
        pressedBackground = containerColor,
        pressedContent = loadingContentColor,
        disabledBackground = disabledContainerColor,
        disabledContent = disabledContentColor,
        disabledBorder = borderColor,
    )
}
