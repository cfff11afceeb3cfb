/*
 * Draws a Material3 button wrapped in a Box. The Box holds the outer touch padding, the focus
 * ring, keyboard activation and the test tag. The inner Button gets the focus requester, the
 * minimum height or full width, and an optional shadow. A single remembered interaction source is
 * shared with the Button, so the hover, press and focus states collected here choose the colors
 * and show the ring. A loading button cannot be clicked, like a disabled one, but it is drawn in
 * the pressed colors.
 */
package com.amazon.goodreads.folio.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.amazon.goodreads.folio.util.FolioFocusRequester
import com.amazon.goodreads.folio.util.folioFocusRequester

@Composable
internal fun BaseButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors,
    size: ButtonSize = ButtonSize.Medium,
    icon: ButtonIcon? = null,
    isLoading: Boolean = false,
    elevation: Dp = 0.dp,
    fillMaxWidth: Boolean = false,
    focusRequester: FolioFocusRequester? = null,
) {
    // Remembered so the same source survives recomposition. It is handed to the Button below, so
    // that Button's hover, press and focus events drive these three states.
    val interactionSource = remember { MutableInteractionSource() }
    val isHovered by interactionSource.collectIsHoveredAsState()
    val isPressed by interactionSource.collectIsPressedAsState()
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Define interactive colors based on state
    val containerColor = when {
        // Branch order decides the color: disabled beats loading, which beats pressed, which beats
        // hover. For example, enabled plus loading plus hovered gives pressedBackground.
        !enabled -> colors.disabledBackground
        isLoading -> colors.pressedBackground
        isPressed -> colors.pressedBackground
        isHovered -> colors.hoverBackground
        else -> colors.background
    }

    val contentColor = when {
        // There is no hover branch here, so hovering changes only the background and never the
        // content color.
        !enabled -> colors.disabledContent
        isLoading -> colors.pressedContent
        isPressed -> colors.pressedContent
        else -> colors.content
    }

    val borderColor = when {
        !enabled -> colors.disabledBorder
        else -> colors.border
    }

    // Create border stroke if visible
    val border = if (borderColor != Color.Transparent) {
        // A transparent border color gives no stroke at all, not an invisible one.
        BorderStroke(ButtonDimens.BorderWidth, borderColor)
    } else null

    // Calculate padding based on whether we have an icon and size
    val contentPadding = if (icon != null) {
        // Only the vertical padding depends on whether an icon is present; horizontal padding is
        // the same either way.
        PaddingValues(
            horizontal = size.horizontalPadding,
            vertical = size.verticalPaddingWithIcon,
        )
    } else {
        PaddingValues(
            horizontal = size.horizontalPadding,
            vertical = size.verticalPaddingTextOnly,
        )
    }

    // Combine modifiers in correct order: external modifier first, then internal
    val finalModifier = modifier
        .padding(vertical = size.touchPadding)
        .then(
            focusRingModifier(
                focused = isFocused,
                enabled = enabled && !isLoading,
                width = size.height,
            ),
        )
        .heightIn(min = size.height)
        .onKeyEvent { keyEvent ->
            if (keyEvent.type != KeyEventType.KeyDown) {
                // Key-up and other event types are not consumed, so they pass on to other
                // handlers.
                return@onKeyEvent false
            }

            when (keyEvent.key) {
                // Space or Enter on key-down is always consumed, even when the button is disabled
                // or loading, so the event stops here. onClick runs only when the button is
                // clickable.
                Key.Spacebar, Key.Enter -> if (enabled && !isLoading) {
                    onClick()
                    true
                } else {
                    true
                }

                else -> false
            }
        }.testTag("button")

    // Applied to the inner Button, not the Box. The min height is repeated here so the Button
    // itself reaches the size height.
    val buttonModifier = Modifier
        .folioFocusRequester(focusRequester)
        .then(
            (
                if (fillMaxWidth) {
                    Modifier.fillMaxWidth().heightIn(min = size.height)
                } else {
                    Modifier.heightIn(min = size.height)
                }
                ).then(
                if (elevation > 0.dp) {
                    // The shadow uses the Button's own shape so it follows the rounded corners. An
                    // elevation of zero or less adds nothing.
                    Modifier.shadow(elevation = elevation, shape = smallRoundedShape)
                } else {
                    Modifier
                },
            ),
        )

    // Loading counts as not clickable. This value goes to the Button's enabled, and it matches the
    // focus-ring and key-handler conditions above.
    val isClickable = enabled && !isLoading

    Box(
        modifier = finalModifier,
        contentAlignment = Alignment.Center,
    ) {
        // The computed colors are passed both as the normal and as the disabled container and
        // content colors. This keeps the Button's own disabled styling from replacing the state
        // colors chosen above.
        Button(
            onClick = onClick,
            modifier = buttonModifier,
            enabled = isClickable,
            shape = smallRoundedShape,
            colors = ButtonDefaults.buttonColors(
                containerColor,
                contentColor,
                containerColor,
                contentColor,
            ),
            border = border,
            contentPadding = contentPadding,
            interactionSource = interactionSource,
        ) {
            // Receives the resolved contentColor and the loading flag, so icon and text follow the
            // same state as the container.
            ButtonContentRow(icon, text, size, contentColor, isLoading)
        }
    }
}
