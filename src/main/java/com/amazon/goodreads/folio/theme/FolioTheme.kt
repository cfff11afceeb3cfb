package com.amazon.goodreads.folio.theme

import androidx.compose.runtime.Composable

/**
 * Applies the Folio theme (GoodreadsTheme with its defaults: system dark mode, default sizing and
 * typography) to [content].
 */
@Composable
fun FolioTheme(content: @Composable () -> Unit) {
    GoodreadsTheme(content = content)
}
