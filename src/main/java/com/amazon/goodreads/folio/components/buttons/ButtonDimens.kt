package com.amazon.goodreads.folio.components.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.amazon.goodreads.folio.theme.GoodreadsTheme

/**
 * All button-related dimensions
 */
object ButtonDimens {
    // Border widths
    val BorderWidth @Composable get() = GoodreadsTheme.sizing.borderWidthDefault
    val FocusRingWidth @Composable get() = GoodreadsTheme.sizing.borderWidthFocus

    // Icon dimensions
    val DropdownIconSize = 24.dp
    val CaretIconSize = 16.dp

    // Icon spacing
    val IconTextSpacing @Composable get() = GoodreadsTheme.sizing.spaceXs

    // Elevation
    val FabElevation = 4.dp

    // Tertiary button underline
    val UnderlineHeight = 2.dp
    /**
     * The gap between the text and the underline adds to the 2dp of the underline's own height.
     */
    val UnderlineGap = 2.dp

    // Tertiary button focus/pressed
    val TertiaryFocusBorderWidth @Composable get() = GoodreadsTheme.sizing.borderWidthDefault
    val TertiaryFocusCornerRadius @Composable get() = GoodreadsTheme.sizing.cornerRadiusSmall

    // Tertiary button padding
    val TertiaryPaddingTopTextOnly = 14.dp
    val TertiaryPaddingBottom = 10.dp
    /**
     * This is the only tertiary padding read from the theme; the text-only top and the bottom stay
     * fixed whatever the theme sizing is.
     */
    val TertiaryPaddingTopWithIcon @Composable get() = GoodreadsTheme.sizing.iconPaddingDefault

    // WTR/Buy button specific width
    val DefaultButtonWidth = 220.dp
    /**
     * The minimum widths of the two kinds of button are derived from one value, so changing
     * DefaultButtonWidth moves both together.
     */
    val WtrMinWidth = DefaultButtonWidth
    val BuyMinWidth = WtrMinWidth

    // WTR button icon padding
    val WtrStartPadMedium = 38.dp
    /**
     * Larger sizes take more start padding, leaving room for the icon.
     */
    val WtrStartPadLarge = 42.dp

    // Minimum touch target (accessibility)
    val MinTouchTarget @Composable get() = GoodreadsTheme.sizing.space3xl

    // Dropdown icon touch target
    val DropdownTouchTarget = 24.dp

    // Split button: gap before the divider, the divider's thickness, and the start padding of the
    // WTR label
    val SpacerWidth = 8.dp
    val DividerThickness = 1.dp
    val StartPadding = 16.dp
}

// Invisible padding on each side that grows the button to the minimum touch target; never negative.
val ButtonSize.touchPadding: Dp
    /**
     * Example: with a 48dp minimum target and a 32dp-tall button, each side gets (48 - 32) / 2 =
     * 8dp; a 56dp button gets 0dp, not -4dp.
     */
    @Composable get() = ((ButtonDimens.MinTouchTarget - height) / 2).coerceAtLeast(0.dp)
