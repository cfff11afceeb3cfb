/*
 * Provides Goodreads colors, sizing, shape and a dark-theme flag to composables through static
 * composition locals. GoodreadsTheme uses explicit colors when given, otherwise dark or light
 * colors chosen by darkTheme, falls back to default sizing, and provides all four values around
 * its content. Readers outside any GoodreadsTheme get light colors, default sizing, default shape
 * and false.
 */
package com.amazon.goodreads.folio.theme

import android.content.res.Configuration
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import tokens.DarkGoodreadsColors
import tokens.DefaultGoodreadsSizing
import tokens.GoodreadsColors
import tokens.GoodreadsShape
import tokens.GoodreadsSizing
import tokens.LightGoodreadsColors
import tokens.defaultGoodreadsShape

/**
 * Static locals make a changed provided value recompose the whole providing subtree instead of
 * tracking individual readers.
 */
val ColorsLocal: ProvidableCompositionLocal<GoodreadsColors> = staticCompositionLocalOf { defaultColors() }
val SizingLocal: ProvidableCompositionLocal<GoodreadsSizing> = staticCompositionLocalOf { defaultSizing() }
val ShapeLocal: ProvidableCompositionLocal<GoodreadsShape> = staticCompositionLocalOf { defaultShape() }
val DarkThemeLocal: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { defaultDarkTheme() }

// Fully rounded (pill) corners.
private val PillShape = RoundedCornerShape(50)

@Composable
fun GoodreadsTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    colors: GoodreadsColors? = null,
    sizing: GoodreadsSizing? = null,
    shape: GoodreadsShape = defaultShape(),
    content: @Composable () -> Unit,
) {
    // DarkThemeLocal always carries darkTheme, whichever colors end up provided.
    CompositionLocalProvider(
        ColorsLocal provides (
            colors
                ?: if (darkTheme) DarkGoodreadsColors else LightGoodreadsColors
            ),
        SizingLocal provides (sizing ?: DefaultGoodreadsSizing),
        ShapeLocal provides shape,
        DarkThemeLocal provides darkTheme,
    ) {
        content()
    }
}

private fun defaultColors(): GoodreadsColors = LightGoodreadsColors

private fun defaultSizing(): GoodreadsSizing = DefaultGoodreadsSizing

private fun defaultShape(): GoodreadsShape = defaultGoodreadsShape()

/**
 * Used only when no GoodreadsTheme is above the reader, so the system night mode is not consulted.
 */
private fun defaultDarkTheme(): Boolean = false

// Reads the night-mode bits of the current configuration's UI mode.
@Composable
fun isSystemInDarkTheme(): Boolean =
    (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
