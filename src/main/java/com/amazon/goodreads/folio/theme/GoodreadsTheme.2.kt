package com.amazon.goodreads.folio.theme

import tokens.DarkColors
import tokens.DefaultSizing
import tokens.DefaultTypography
import tokens.GoodreadsColors
import tokens.GoodreadsSizing
import tokens.GoodreadsTypography
import tokens.LightColors
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Fallbacks used when no GoodreadsTheme encloses the caller: light colors, default sizing and a
 * fresh default typography.
 */
val LocalColors = staticCompositionLocalOf<GoodreadsColors> { LightColors }
val LocalSizing = staticCompositionLocalOf<GoodreadsSizing> { DefaultSizing }
val LocalTypography = staticCompositionLocalOf<GoodreadsTypography> { DefaultTypography.create() }

private val LocalIsDark = staticCompositionLocalOf { false }

private val PillShape = RoundedCornerShape(50)

@Composable
fun GoodreadsTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    colors: GoodreadsColors? = null,
    sizing: GoodreadsSizing? = null,
    typography: GoodreadsTypography = DefaultTypography.create(),
    content: @Composable () -> Unit,
) {
    // An explicit colors value wins over darkTheme, but darkTheme is still published through
    // LocalIsDark, so the two can disagree.
    CompositionLocalProvider(
        LocalColors provides (colors ?: if (darkTheme) DarkColors else LightColors),
        LocalSizing provides (sizing ?: DefaultSizing),
        LocalTypography provides typography,
        LocalIsDark provides darkTheme,
    ) {
        content()
    }
}

/**
 * Masks uiMode down to its night bits, so only an explicit night setting returns true; undefined
 * or "no" return false.
 */
@Composable
fun isSystemInDarkTheme(): Boolean =
    LocalConfiguration.current.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK ==
        android.content.res.Configuration.UI_MODE_NIGHT_YES
