/*
 * Draws a full-width horizontal rule: an outer box applies the caller's modifier, optional
 * vertical padding, a test tag and empty semantics, and an inner box paints a bar sized by the
 * divider tokens and colored from the theme.
 */
package com.amazon.goodreads.folio.components.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.amazon.goodreads.folio.theme.GoodreadsTheme
import tokens.DividerTokens

@Composable
fun Divider(
    modifier: Modifier = Modifier,
    verticalPadding: Dp = 0.dp,
) {
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(vertical = verticalPadding)
                .testTag("divider")
                .clearAndSetSemantics {},
    ) {
        // Padding sits on the outer box, so verticalPadding = 8.dp adds space above and below the
        // bar without making the bar thicker.
        Box(
            Modifier
                .fillMaxWidth()
                .height(dividerTokens.dividerHeight)
                .background(GoodreadsTheme.colors.paletteColorA),
        )
    }
}

private val dividerTokens = DividerTokens
