/*
 * Supplies the Folio theme through static composition locals. The GoodreadsTheme composable
 * installs colors, sizing, typography, a dark flag and shapes, and the GoodreadsTheme object reads
 * them back for components. Outside any GoodreadsTheme call, the locals fall back to the light
 * palette, default sizing and default typography.
 */
package com.amazon.goodreads.folio.theme

import tokens.FolioSizing
import tokens.FolioTypography

import androidx.compose.runtime.Composable
import tokens.DarkColors
import tokens.DefaultSizing
import tokens.DefaultTypography
import tokens.GoodreadsColors
import tokens.GoodreadsSizing
import tokens.GoodreadsTypography
import tokens.LightColors
import tokens.GoodreadsShape
import tokens.defaultGoodreadsShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Accessors for the Folio theme values provided by the enclosing composition.
 */

object GoodreadsTheme {
    /** Current palette, wrapped in [FolioColors]. */
    val colors: FolioColors
        /**
         * Builds a FolioColors view of the current LocalColors value on each read, so it can only
         * be called from composition.
         */
        @Composable get() = FolioColors(LocalColors.current)
    /** Current sizing scale from `LocalSizing.current`. */
    val sizing: FolioSizing
        @Composable get() = LocalSizing.current
    /** Current typography scale from `LocalTypography.current`. */
    val typography: FolioTypography
        @Composable get() = LocalTypography.current
}

/**
 * When a static local's value changes, the whole provided subtree recomposes instead of only the
 * places that read it.
 */
val LocalColors = staticCompositionLocalOf<GoodreadsColors> { LightColors }
val LocalSizing = staticCompositionLocalOf<GoodreadsSizing> { DefaultSizing }
val LocalTypography = staticCompositionLocalOf<GoodreadsTypography> { DefaultTypography.create() }

private val LocalIsDark = staticCompositionLocalOf { false }

val ShapeLocal = staticCompositionLocalOf<GoodreadsShape> { defaultGoodreadsShape() }

private val PillShape = RoundedCornerShape(50)

@Composable
fun GoodreadsTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    colors: GoodreadsColors? = null,
    sizing: GoodreadsSizing? = null,
    typography: GoodreadsTypography = DefaultTypography.create(),
    shape: GoodreadsShape = defaultGoodreadsShape(),
    content: @Composable () -> Unit,
) {
    // An explicit colors argument wins over darkTheme, but the dark flag is still provided exactly
    // as passed.
    CompositionLocalProvider(
        LocalColors provides (colors ?: if (darkTheme) DarkColors else LightColors),
        LocalSizing provides (sizing ?: DefaultSizing),
        LocalTypography provides typography,
        LocalIsDark provides darkTheme,
        ShapeLocal provides shape,
    ) {
        content()
    }
}

/**
 * The infix `and` binds tighter than `==`, so the night bits are masked before the comparison with
 * UI_MODE_NIGHT_YES.
 */
@Composable
fun isSystemInDarkTheme(): Boolean =
    LocalConfiguration.current.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK ==
        android.content.res.Configuration.UI_MODE_NIGHT_YES
