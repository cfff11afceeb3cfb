package com.amazon.goodreads.folio.components.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import com.amazon.goodreads.folio.theme.FolioColors
import com.amazon.goodreads.folio.theme.GoodreadsTheme
import com.amazon.goodreads.folio.util.FolioFocusRequester

/**
 * A secondary button with border
 *
 * @param text the button label text
 * @param onClick the lambda to invoke when user clicks
 * @param modifier the modifier to apply to the button
 * @param enabled whether the button is enabled for user interaction
 * @param size the size of the button
 * @param icon the optional icon to show in the button
 * @param compact whether the button should be compact
 * @param fullWidth whether the button should take up the full available width
 * @param requester optional focus requester
 * @param selected whether the button is selected (uses the selected colors and marks the button as selected for accessibility)
 */
@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.Medium,
    icon: ButtonIcon? = null,
    compact: Boolean = false,
    fullWidth: Boolean = false,
    requester: FolioFocusRequester? = null,
    selected: Boolean = false,
    isLoading: Boolean = false,
) {
    val contentColor = GoodreadsTheme.colors.bodyText
    val outlineColor = GoodreadsTheme.colors.border
    // Unselected buttons get a transparent fill, so only the border marks their edge.
    val containerColor =
        if (selected) {
            GoodreadsTheme.colors.chipSelected
        } else {
            Color.Transparent
        }
    val borderColor =
        if (selected) {
            GoodreadsTheme.colors.borderStrong
        } else {
            GoodreadsTheme.colors.border
        }
    val pressedColor = GoodreadsTheme.colors.surfacePressed
    val disabledColor = GoodreadsTheme.colors.surfaceVariant
    val focusColor = GoodreadsTheme.colors.focusBorder
    val hoverColor = GoodreadsTheme.colors.borderStrong
    val disabledContentColor = GoodreadsTheme.colors.textDisabled

    // Every color used inside the block is also a key, so a theme or selection change rebuilds the
    // colors instead of reusing stale ones.
    val colors =
        remember(
            containerColor,
            contentColor,
            outlineColor,
            borderColor,
            pressedColor,
            disabledColor,
            focusColor,
            hoverColor,
            disabledContentColor,
        ) {
            // selectedContainerColor reuses containerColor, which already switches on selected, so
            // the selected fill comes from containerColor alone.
            ButtonColors(
                background = containerColor,
                content = contentColor,
                border = borderColor,
                pressedBackground = pressedColor,
                disabledBackground = disabledColor,
                disabledContent = disabledContentColor,
            )
        }

    // Chain order: the caller's modifier first, then fillMaxWidth, then the selected semantics.
    val baseModifier = if (fullWidth) modifier.fillMaxWidth() else modifier
    val accessibilityModifier =
        if (selected) {
            // Without merging, descendant semantics stay separate. The flag is set only when
            // selected, so an unselected button carries no selected property at all.
            Modifier.semantics(mergeDescendants = false) {
                this.selected = true
            }
        } else {
            Modifier
        }
    val finalModifier = baseModifier.then(accessibilityModifier)

    BaseButton(
        text = text,
        onClick = onClick,
        modifier = finalModifier,
        enabled = enabled,
        colors = colors,
        size = size,
        icon = icon,
        fillMaxWidth = fullWidth,
        focusRequester = requester,
        isLoading = isLoading,
    )
}
