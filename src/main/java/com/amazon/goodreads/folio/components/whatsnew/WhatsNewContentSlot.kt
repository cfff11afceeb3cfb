/*
 * Wraps the card's content in a scope where LocalContentColor is the theme's titleText, then
 * passes every argument through to WhatsNewLayoutSlot.
 */
package com.amazon.goodreads.folio.components.whatsnew

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.painter.Painter

import com.amazon.goodreads.folio.theme.GoodreadsTheme

/**
 * Content of the modal card. Sets the default content color for everything inside the card and
 * lays out the card's content.
 */

@Composable
internal fun WhatsNewContentSlot(
    content: WhatsNewContent,
    isCompact: Boolean,
    onDismiss: () -> Unit,
    focusRequester: FocusRequester,
    heroPainter: Painter?,
    secondaryHeroPainter: Painter?,
    closeCd: String,
    heroAspectRatio: Float,
    onCta: () -> Unit,
    onLink: () -> Unit,
    dismissed: MutableState<Boolean>,
) {
    // Components inside that read LocalContentColor without an explicit color get titleText, and
    // nested providers can still override it.
    val localO = LocalContentColor provides GoodreadsTheme.colors.titleText
    CompositionLocalProvider(localO) {
        // Arguments are positional, so their order must match WhatsNewLayoutSlot's parameter list.
        WhatsNewLayoutSlot(content, isCompact, onDismiss, focusRequester, heroPainter, secondaryHeroPainter, closeCd, heroAspectRatio, onCta, onLink, dismissed)
    }
}
