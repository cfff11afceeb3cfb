/*
 * Forwards every argument to SplitButton and adds no state or layout of its own. When a caller
 * omits them, the defaults apply: medium size, ButtonDimens.DropdownIconSize, an "Options"
 * dropdown description and the "splitActionButton" test tag.
 */
package com.amazon.goodreads.folio.components.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.amazon.goodreads.folio.util.FolioFocusRequester

/**
 * A [SplitButton] under the parameter names the Want-to-read button passes.
 */
@Composable
internal fun SplitButtonContent(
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
    onDropdownClick: (() -> Unit)? = null,
    focusRequester: FolioFocusRequester? = null,
) {
    // The first twelve arguments go by position, so they must match the order of SplitButton's
    // parameters exactly. Only the dropdown handler, renamed to dropdownOnClick, and the focus
    // requester are passed by name.
    SplitButton(
        text, onClick, colors, dividerColor, startPadding, modifier, enabled, isLoading, size,
        iconSize, dropdownDescription, testTag,
        dropdownOnClick = onDropdownClick,
        focusRequester = focusRequester,
    )
}
