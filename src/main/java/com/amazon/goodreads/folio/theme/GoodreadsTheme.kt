package com.amazon.goodreads.folio.theme

import tokens.FolioSizing
import tokens.FolioTypography

import androidx.compose.runtime.Composable

/**
 * Accessors for the Folio theme values provided by the enclosing composition.
 */

object GoodreadsTheme {
    /** Current palette, wrapped in [FolioColors]. */
    val colors: FolioColors
        /**
         * Reading a composition local here makes callers recompose when a different palette is
         * provided.
         */
        @Composable get() = FolioColors(LocalFolioColors.current)
    /** Current sizing scale from `LocalFolioSizing.current`. */
    val sizing: FolioSizing
        /**
         * Valid only during composition. Values come from the nearest provider above.
         */
        @Composable get() = LocalFolioSizing.current
    /** Current typography scale from `LocalFolioTypography.current`. */
    val typography: FolioTypography
        @Composable get() = LocalFolioTypography.current
}
