/*
 * Renders a primary-colored button by mapping theme colors into a ButtonColors set and handing
 * everything to BaseButton. The theme colors are read on each composition, while the ButtonColors
 * object is remembered and rebuilt only when one of them changes. The fillWidth flag is applied in
 * two places: as a fillMaxWidth modifier and as BaseButton's own fillMaxWidth argument.
 */
package com.amazon.goodreads.folio.components.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.amazon.goodreads.folio.theme.FolioColors
import com.amazon.goodreads.folio.theme.GoodreadsTheme

/**
 * Button drawn with the theme's primary colors; [fillWidth] stretches it to the full available width.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.Medium,
    icon: ButtonIcon? = null,
    isLoading: Boolean = false,
    fillWidth: Boolean = false,
) {
    val background = GoodreadsTheme.colors.primary
    val content = GoodreadsTheme.colors.onPrimary
    // Hover and pressed states use the same primaryPressed color.
    val hoverBackground = GoodreadsTheme.colors.primaryPressed
    val pressedBackground = GoodreadsTheme.colors.primaryPressed
    val disabledBackground = GoodreadsTheme.colors.surfacePressed
    val disabledContent = GoodreadsTheme.colors.textDisabled

    // All six color values are remember keys, so a theme change rebuilds the ButtonColors;
    // pressedContent reuses the normal content color.
    val colors =
        remember(
            background,
            content,
            hoverBackground,
            pressedBackground,
            disabledBackground,
            disabledContent,
        ) {
            ButtonColors(
                background = background,
                content = content,
                hoverBackground = hoverBackground,
                pressedBackground = pressedBackground,
                pressedContent = content,
                disabledBackground = disabledBackground,
                disabledContent = disabledContent,
            )
        }

    // When fillWidth is false, the caller's modifier is passed through unchanged.
    BaseButton(
        text = text,
        onClick = onClick,
        modifier = if (fillWidth) modifier.fillMaxWidth() else modifier,
        enabled = enabled,
        colors = colors,
        size = size,
        icon = icon,
        isLoading = isLoading,
        fillMaxWidth = fillWidth,
    )
}
