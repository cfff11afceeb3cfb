/*
 * Draws a split button: one Material3 Button whose content row holds a centred single-line label,
 * a vertical divider and a caret icon that can act as a separate dropdown tap target. Hover, focus
 * and press states come from one shared interaction source. The code uses them to pick colours
 * from the caller's ButtonColors, and passes those colours to Material as both the enabled and
 * disabled colours, so Material's own disabled tint never replaces them. While loading, the button
 * takes no clicks and a loading text replaces the label, divider and caret.
 */
package com.amazon.goodreads.folio.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import com.amazon.goodreads.folio.components.icons.Icon as FolioIcon
import com.amazon.goodreads.folio.util.FolioFocusRequester
import com.amazon.goodreads.folio.util.folioFocusRequester

/**
 * Split Button for Folio
 *
 * @param text the button's text
 * @param onClick the callback fired when the main action is performed
 * @param colors ButtonColors
 * @param dividerColor Color for the divider
 * @param startPadding PaddingValues
 * @param modifier Modifier
 * @param enabled Boolean to determine if this button is active
 * @param isLoading shows loading indicator and replaces button text if true
 * @param size ButtonSize
 * @param iconSize the size of the dropdown icon
 * @param dropdownDescription the content description for the dropdown button
 * @param testTag String used for testing
 * @param dropdownOnClick the callback fired when the dropdown button is clicked
 * @param focusRequester optional FocusRequester for externally controlling button focus and interacting with it
 */
@Composable
public fun SplitButton(
    text: String,
    onClick: () -> Unit,
    colors: ButtonColors,
    dividerColor: Color,
    startPadding: PaddingValues,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    size: ButtonSize = ButtonSize.Medium,
    iconSize: Dp = ButtonDimens.DropdownIconSize,
    dropdownDescription: String = "Options",
    testTag: String = "splitActionButton",
    dropdownOnClick: (() -> Unit)? = null,
    focusRequester: FolioFocusRequester? = null,
) {
    // The same source is handed to Button, so these states follow the main button only. The
    // dropdown's clickable gets no source here and does not update them.
    val interactionSource = remember { MutableInteractionSource() }
    val isHovered by interactionSource.collectIsHoveredAsState()
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isPressed by interactionSource.collectIsPressedAsState()
    // Loading blocks clicks without counting as disabled for colour. For example, enabled=true
    // with isLoading=true gives buttonEnabled=false, but the colours are the pressed ones, not the
    // disabled ones.
    val buttonEnabled = enabled && !isLoading

    // Branch order sets priority: disabled beats loading or press, which beat hover. A button that
    // is both hovered and pressed shows pressedBackground.
    val containerColor =
        when {
            !enabled -> colors.disabledBackground
            isLoading || isPressed -> colors.pressedBackground
            isHovered -> colors.hoverBackground
            else -> colors.background
        }
    // Content colour has no hover variant, so hovering changes only the background.
    val contentColor =
        when {
            !enabled -> colors.disabledContent
            isLoading || isPressed -> colors.pressedContent
            else -> colors.content
        }

    // A transparent border colour means no BorderStroke at all. Any other colour draws one that
    // switches to disabledBorder while the button is disabled or loading.
    val border =
        when (colors.border) {
            Color.Transparent -> null
            else ->
                BorderStroke(
                    width = ButtonDimens.BorderWidth,
                    color = if (buttonEnabled) colors.border else colors.disabledBorder,
                )
        }

    // The caller's modifier goes on this outer Box, and the button fills its width.
    // focusRingModifier receives the enabled state, the focus state from the shared source and the
    // size height.
    Box(
        modifier = modifier.then(focusRingModifier(buttonEnabled, isFocused, size.height)),
        contentAlignment = Alignment.TopStart,
    ) {
        // The disabled colours are set to the computed ones so the manual choice above still holds
        // when enabled is false, including during loading.
        Button(
            onClick = onClick,
            modifier =
                Modifier
                    .folioFocusRequester(focusRequester)
                    // Setting width to match parent
                    .fillMaxWidth()
                    .heightIn(min = size.height)
                    .testTag(testTag)
                    .semantics {
                        role = Role.Button
                    },
            enabled = buttonEnabled,
            shape = smallRoundedShape,
            colors =
                ButtonDefaults.buttonColors(
                    containerColor = containerColor,
                    contentColor = contentColor,
                    disabledContainerColor = containerColor,
                    disabledContentColor = contentColor,
                ),
            border = border,
            contentPadding = startPadding,
            interactionSource = interactionSource,
        ) {
            // Loading shows only ButtonLoadingText, so the divider and caret, and with them
            // dropdownOnClick, are absent until loading ends.
            when {
                isLoading -> ButtonLoadingText(size, contentColor)
                else -> {
                    val textStyle = folioButtonTextStyle(size)
                    // weight(1f) gives the label whatever width is left after the divider and
                    // dropdown box, so long text is ellipsised instead of pushing the caret out.
                    Text(
                        text = text,
                        modifier = Modifier.weight(1f),
                        color = contentColor,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.Center,
                        style = textStyle,
                    )
                    Spacer(Modifier.width(ButtonDimens.SpacerWidth))
                    // Divider height is the size's height minus the vertical content padding. With
                    // a 48dp height and 12dp top and bottom padding, the divider is 24dp.
                    VerticalDivider(
                        modifier = Modifier.height(size.height - startPadding.calculateTopPadding() - startPadding.calculateBottomPadding()),
                        thickness = ButtonDimens.DividerThickness,
                        color = if (buttonEnabled) dividerColor else colors.disabledContent,
                    )
                    Spacer(Modifier.width(size.dropdownPadding))
                    // The caret sits in a fixed touch-target box. Without dropdownOnClick the box
                    // has no click handling of its own, so taps there fall to the main button's
                    // onClick.
                    Box(
                        modifier =
                            Modifier
                                .size(ButtonDimens.DropdownTouchTarget)
                                .then(
                                    if (dropdownOnClick != null) {
                                        // This nested clickable takes taps on the caret, so they
                                        // run dropdownOnClick rather than onClick. In this
                                        // non-loading branch buttonEnabled equals enabled.
                                        Modifier.clickable(
                                            enabled = buttonEnabled,
                                            role = Role.DropdownList,
                                            onClick = dropdownOnClick,
                                        )
                                    } else {
                                        Modifier
                                    },
                                ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The tint follows contentColor, so the caret changes colour with the
                        // label when disabled or pressed.
                        Icon(
                            painter = painterResource(FolioIcon.CaretDown24.id),
                            contentDescription = dropdownDescription,
                            modifier = Modifier.size(iconSize),
                            tint = contentColor,
                        )
                    }
                }
            }
        }
    }
}
