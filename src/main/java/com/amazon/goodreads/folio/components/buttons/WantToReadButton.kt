/*
 * Renders a want-to-read button in one of three looks, chosen by a ShelfStatus value. The public
 * entry point applies a width to the caller's modifier and hands every argument to one private
 * variant. Each variant reads its palette from GoodreadsTheme, maps it into a remembered
 * ButtonColors, and draws through either SplitButtonContent or BaseButtonContent. The variants
 * share no state, and the caller's callbacks and focus requester are passed through unchanged.
 */
package com.amazon.goodreads.folio.components.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.amazon.goodreads.folio.R
import com.amazon.goodreads.folio.components.icons.Icon
import com.amazon.goodreads.folio.theme.GoodreadsTheme
import com.amazon.goodreads.folio.util.FolioFocusRequester

/**
 * Want-to-read button whose appearance follows [shelfStatus]:
 * [ShelfStatus.AddToShelf] - split button with a dropdown caret
 * [ShelfStatus.Shelved] - button with a leading pencil icon
 * [ShelfStatus.NoShelfStatus] - plain button
 *
 * @param text text to show in the button
 * @param onClick click handler for the button
 * @param modifier modifier for WantToReadButton
 * @param shelfStatus appearance of the want-to-read button
 * @param size dimensions of the want to read button
 * @param enabled whether the button is enabled
 * @param loading whether the button shows its loading state
 * @param minWidth width applied to the button
 * @param onDropdownClick click handler for the dropdown caret, used by [ShelfStatus.AddToShelf]
 * @param focusRequester focus requester passed to the button
 */
@Composable
public fun WantToReadButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shelfStatus: ShelfStatus = ShelfStatus.AddToShelf,
    size: ButtonSize = ButtonSize.Medium,
    enabled: Boolean = true,
    loading: Boolean = false,
    minWidth: Dp = ButtonDimens.WtrMinWidth,
    onDropdownClick: (() -> Unit)? = null,
    focusRequester: FolioFocusRequester? = null,
) {
    // The width is appended to the caller's modifier, so every variant gets the same width
    // constraint and none of them needs to apply minWidth itself.
    val newModifier = modifier.width(minWidth)

    // The when is exhaustive over the three ShelfStatus cases, so adding a case to ShelfStatus
    // forces a new branch here.
    when (shelfStatus) {
        // Only this branch receives onDropdownClick; the other two variants drop it, so a caret
        // handler has no effect unless shelfStatus is AddToShelf.
        ShelfStatus.AddToShelf -> WantToReadAddToShelf(
            text,
            onClick,
            newModifier,
            size,
            enabled,
            loading,
            onDropdownClick,
            focusRequester
        )
        ShelfStatus.Shelved -> WantToReadShelved(
            text,
            onClick,
            newModifier,
            size,
            enabled,
            loading,
            focusRequester
        )
        ShelfStatus.NoShelfStatus -> WantToReadNoStatus(
            text,
            onClick,
            newModifier,
            size,
            enabled,
            loading,
            focusRequester
        )
    }
}

/**
 * Draws the split variant: the main area takes onClick, and the caret area takes onDropdownClick.
 */
@Composable
private fun WantToReadAddToShelf(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    size: ButtonSize,
    enabled: Boolean,
    loading: Boolean,
    onDropdownClick: (() -> Unit)?,
    focusRequester: FolioFocusRequester?,
) {
    val borderColor = GoodreadsTheme.colors.paletteToneZ
    val containerColor = GoodreadsTheme.colors.paletteColorK
    val caretColor = GoodreadsTheme.colors.paletteColorD
    val contentColor = GoodreadsTheme.colors.paletteToneT
    val loadingContentColor = GoodreadsTheme.colors.paletteColorM
    val dividerColor = GoodreadsTheme.colors.paletteToneR

    // The remember keys cover every color read inside the block. dividerColor is left out because
    // it goes straight to SplitButtonContent instead of into ButtonColors.
    val colors = remember(
        borderColor,
        containerColor,
        caretColor,
        contentColor,
        loadingContentColor
    ) {
        // The caret color is used for both content and ripple, and the container color is reused
        // as the active content color.
        ButtonColors(
            borderColor = borderColor,
            containerColor = containerColor,
            contentColor = caretColor,
            rippleColor = caretColor,
            activeContentColor = containerColor,
            disabledContentColor = contentColor,
            loadingContentColor = loadingContentColor,
        )
    }

    // The start padding scales with the button height. For example, a 40dp-high size gives 10dp
    // here, plus ButtonDimens.StartPadding. The end padding comes from the size's own
    // dropdownPadding, not from this local value.
    val dropdownPadding = size.height / 4
    val contentPadding = PaddingValues(
        start = dropdownPadding + ButtonDimens.StartPadding,
        end = size.dropdownPadding
    )

    // The caret's content description is resolved here because stringResource must be called in
    // composition.
    val arrowContentDescription = stringResource(R.string.wtr_dropdown_content_description)

    // The arguments up to the fixed "wantToReadButton" string are positional, so their order must
    // match the SplitButtonContent signature.
    SplitButtonContent(
        text,
        onClick,
        colors,
        dividerColor,
        contentPadding,
        modifier,
        enabled,
        loading,
        size,
        ButtonDimens.CaretIconSize,
        arrowContentDescription,
        "wantToReadButton",
        onDropdownClick = onDropdownClick,
        focusRequester = focusRequester,
    )
}

/**
 * Draws a plain button with no icon and no caret, using the same border, container and loading
 * colors as the AddToShelf variant.
 */
@Composable
private fun WantToReadNoStatus(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    size: ButtonSize,
    enabled: Boolean,
    loading: Boolean,
    focusRequester: FolioFocusRequester?,
) {
    val borderColor = GoodreadsTheme.colors.paletteToneZ
    val containerColor = GoodreadsTheme.colors.paletteColorK
    val caretColor = GoodreadsTheme.colors.paletteToneM
    val contentColor = GoodreadsTheme.colors.paletteToneT
    val loadingContentColor = GoodreadsTheme.colors.paletteColorM

    val colors = remember(
        borderColor,
        containerColor,
        caretColor,
        contentColor,
        loadingContentColor
    ) {
        // Unlike the split variant, the ripple here uses the border color and not the content
        // color.
        ButtonColors(
            borderColor = borderColor,
            containerColor = containerColor,
            contentColor = caretColor,
            rippleColor = borderColor,
            activeContentColor = containerColor,
            disabledContentColor = contentColor,
            loadingContentColor = loadingContentColor,
        )
    }

    // Loading is passed by name because no icon argument comes before it.
    BaseButtonContent(
        text,
        onClick,
        modifier,
        enabled,
        colors,
        size,
        loading = loading,
        increasedContrast = true,
        focusRequester = focusRequester,
    )
}

/**
 * Draws the shelved variant with a leading pencil icon.
 */
@Composable
private fun WantToReadShelved(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    size: ButtonSize,
    enabled: Boolean,
    loading: Boolean,
    focusRequester: FolioFocusRequester?,
) {
    val borderColor = GoodreadsTheme.colors.paletteToneQ
    val rippleColor = GoodreadsTheme.colors.paletteColorL
    val contentColor = GoodreadsTheme.colors.paletteToneM
    val disabledBorderColor = GoodreadsTheme.colors.paletteToneY
    val disabledContainerColor = GoodreadsTheme.colors.paletteColorJ
    val disabledContentColor = GoodreadsTheme.colors.paletteToneN

    // Every local color is a key, so a theme change rebuilds the ButtonColors.
    val colors = remember(
        borderColor,
        rippleColor,
        contentColor,
        disabledBorderColor,
        disabledContainerColor,
        disabledContentColor
    ) {
        // The locals are mapped to roles that differ from their names. The value read as
        // rippleColor fills the container and is also the active content color, and borderColor
        // colors the icon. The border and ripple are Transparent, and shadowColor takes the value
        // read as disabledContentColor.
        ButtonColors(
            borderColor = Color.Transparent,
            containerColor = rippleColor,
            iconColor = borderColor,
            contentColor = contentColor,
            rippleColor = Color.Transparent,
            activeContentColor = rippleColor,
            disabledContentColor = disabledBorderColor,
            loadingContentColor = disabledContainerColor,
            shadowColor = disabledContentColor
        )
    }

    // Here the icon sits in the positional slot before loading, so loading can also be passed by
    // position.
    BaseButtonContent(
        text,
        onClick,
        modifier,
        enabled,
        colors,
        size,
        ButtonIcon.Leading(Icon.Pencil24),
        loading,
        increasedContrast = true,
        focusRequester = focusRequester,
    )
}
