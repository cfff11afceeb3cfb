package com.amazon.goodreads.folio.theme

import tokens.FolioPalette

import androidx.compose.ui.graphics.Color

/**
 * Folio color roles, read from the wrapped [FolioPalette].
 */

@JvmInline
value class FolioColors(private val delegate: FolioPalette) {
    /**
     * Each getter reads from the wrapped palette on every access, and this class stores nothing of
     * its own. A role maps to a palette value only through the getter's body, not its name.
     */
    val background: Color
        get() = delegate.background
    /**
     * This is the default content color inside the What's New card.
     */
    val titleText: Color
        get() = delegate.titleText
    val bodyAccent: Color
        get() = delegate.bodyAccent
    val bodyText: Color
        get() = delegate.bodyText
    val surfaceVariant: Color
        get() = delegate.surfaceVariant
    val cyanAccent: Color
        get() = delegate.cyanAccent
    val coralAccent: Color
        get() = delegate.coralAccent
    val textSecondary: Color
        get() = delegate.textSecondary
    val accentOrange: Color
        get() = delegate.accentOrange
    val textTertiary: Color
        get() = delegate.textTertiary
    val accentDeepPurple: Color
        get() = delegate.accentDeepPurple
    val textInverse: Color
        get() = delegate.textInverse
    val textDisabled: Color
        get() = delegate.textDisabled
    val link: Color
        get() = delegate.link
    val accentPurple: Color
        get() = delegate.accentPurple
    val bulletDot: Color
        get() = delegate.bulletDot
    val iconPrimary: Color
        get() = delegate.iconPrimary
    val goldAccent: Color
        get() = delegate.goldAccent

    /** Same palette color as [bodyText]. */
    val defaultText: Color
        get() = delegate.bodyText

    /**
     * Unlike defaultText, each role from here on reads the palette property of the same name.
     */
    val iconSecondary: Color
        get() = delegate.iconSecondary
    val divider: Color
        get() = delegate.divider
    /**
     * The What's New card uses this for both its Surface color and its card background.
     */
    val blurShadow: Color
        get() = delegate.blurShadow
    val surfaceElevated: Color
        get() = delegate.surfaceElevated
    val surfacePressed: Color
        get() = delegate.surfacePressed
    val primary: Color
        get() = delegate.primary
    val primaryPressed: Color
        get() = delegate.primaryPressed
    val onPrimary: Color
        get() = delegate.onPrimary
    val secondary: Color
        get() = delegate.secondary
    val onSecondary: Color
        get() = delegate.onSecondary
    val success: Color
        get() = delegate.success
    val warning: Color
        get() = delegate.warning
    val error: Color
        get() = delegate.error
    val darkOverlay: Color
        get() = delegate.darkOverlay
    /**
     * The What's New card draws its border stroke in this color.
     */
    val border: Color
        get() = delegate.border
    val borderStrong: Color
        get() = delegate.borderStrong
    val focusRing: Color
        get() = delegate.focusRing
    val scrim: Color
        get() = delegate.scrim
    val selection: Color
        get() = delegate.selection
    val highlight: Color
        get() = delegate.highlight
    val ratingStar: Color
        get() = delegate.ratingStar
    val badge: Color
        get() = delegate.badge
    val chipBackground: Color
        get() = delegate.chipBackground
    val chipSelected: Color
        get() = delegate.chipSelected
    val skeleton: Color
        get() = delegate.skeleton

    /** The divider line (palette color A). */
    val paletteColorA: Color
        get() = delegate.divider
    /** Outline drawn around a focused control. */
    val focusBorder: Color
        get() = delegate.focusRing
    /** The chevron at the end of a navigation row. */
    val navigationChevron: Color
        get() = delegate.iconSecondary
    /** Icon shown next to an error message. */
    val errorIcon: Color
        get() = delegate.error
    /** Caption text under a card's title. */
    val cardCaptionText: Color
        get() = delegate.textSecondary
    /** Label of a label/value row. */
    val labelTextColor: Color
        get() = delegate.textSecondary
    /** Value of a label/value row. */
    val valueTextColor: Color
        get() = delegate.bodyText

    /** Main text colour. */
    val textPrimary: Color
        get() = delegate.bodyText
    /** Text of an error message. */
    val errorText: Color
        get() = delegate.error
    /** The one accent colour. */
    val accent: Color
        get() = delegate.primary
    /** Fill behind a small floating button (e.g. a close button on an image). */
    val buttonSurface: Color
        get() = delegate.surfaceElevated

    // Lettered palette colours and tones, as the components read them; each maps to the role its
    // callers use it for (text on a surface, text on the accent, surfaces, dividers).
    /** Icon tint on a surface. */
    val paletteColorB: Color
        get() = delegate.iconPrimary
    /** Content on the accent container. */
    val paletteColorD: Color
        get() = delegate.onPrimary
    /** Content on the accent container. */
    val paletteColorG: Color
        get() = delegate.onPrimary
    /** Disabled fill. */
    val paletteColorJ: Color
        get() = delegate.textDisabled
    /** The accent container. */
    val paletteColorK: Color
        get() = delegate.primary
    /** Main text on a surface. */
    val paletteColorL: Color
        get() = delegate.bodyText
    /** Content on the accent container while loading. */
    val paletteColorM: Color
        get() = delegate.onPrimary
    /** Text on the strong banner background ([paletteToneF]). */
    val paletteColorN: Color
        get() = delegate.textInverse
    /** Secondary text on a surface. */
    val paletteColorO: Color
        get() = delegate.textSecondary
    /** Placeholder (skeleton) fill. */
    val paletteToneB: Color
        get() = delegate.skeleton
    /** Sheet and menu surface. */
    val paletteToneD: Color
        get() = delegate.surfaceElevated
    /** Strong banner background. */
    val paletteToneF: Color
        get() = delegate.accentDeepPurple
    /** The accent container. */
    val paletteToneG: Color
        get() = delegate.primary
    /** Disabled accent container. */
    val paletteToneH: Color
        get() = delegate.textDisabled
    /** Content on the accent container. */
    val paletteToneM: Color
        get() = delegate.onPrimary
    /** Disabled content. */
    val paletteToneN: Color
        get() = delegate.textDisabled
    /** Content on a dark container. */
    val paletteToneQ: Color
        get() = delegate.textInverse
    /** Divider on the accent container. */
    val paletteToneR: Color
        get() = delegate.onPrimary
    /** Disabled content. */
    val paletteToneT: Color
        get() = delegate.textDisabled
    /** Disabled content. */
    val paletteToneY: Color
        get() = delegate.textDisabled
    /** Border of the accent container. */
    val paletteToneZ: Color
        get() = delegate.primary
}
