/*
 * Lays out the What's New modal card from the constraints of an enclosing BoxWithConstraints. It
 * measures the width left after the horizontal margins and derives the hero image height from the
 * aspect ratio. It picks the compact layout when the viewport is shorter than that hero plus a
 * reserved content height. The styled Surface passes the content, callbacks, focus requester and
 * shared dismissed state unchanged to WhatsNewContentSlot, adding only isCompact.
 */
package com.amazon.goodreads.folio.components.whatsnew

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.amazon.goodreads.folio.theme.GoodreadsTheme

/**
 * The modal card: a bordered [Surface] that fills the available width within the outer padding,
 * capped by [WhatsNewDimens]. When the viewport is too short for the hero image plus the reserved
 * content height, the card content switches to its compact layout.
 */

@Composable
internal fun WhatsNewCardSlot(
    scope: BoxWithConstraintsScope,
    heroPainter: Painter?,
    secondaryHeroPainter: Painter?,
    heroAspectRatio: Float,
    modifier: Modifier,
    content: WhatsNewContent,
    onDismiss: () -> Unit,
    focusRequester: FocusRequester,
    closeCd: String,
    onCta: () -> Unit,
    onLink: () -> Unit,
    dismissed: MutableState<Boolean>,
) {
    val maxHeight = scope.maxHeight
    val maxWidth = scope.maxWidth
    val hasHero = heroPainter != null || secondaryHeroPainter != null
    // Subtracts the margin on both sides, matching the horizontal padding on cardModifier;
    // clamping at zero keeps a very narrow viewport from producing a negative width.
    val availableWidth = (maxWidth - modalSizing.spaceMd * 2).coerceAtLeast(0.dp)
    val heroHeight = if (hasHero) {
        // The hero spans the card width, which is capped at maxCardWidth; for example, 300dp wide
        // at ratio 1.5 gives 200dp. A ratio of zero gives an infinite height, which forces the
        // compact layout in any bounded viewport.
        minOf(availableWidth, WhatsNewDimens.maxCardWidth) / heroAspectRatio
    } else {
        0.dp
    }
    // Too short for the hero plus the minimum content height: use the compact layout.
    val isCompact = maxHeight < heroHeight + WhatsNewDimens.compactReservedMin
    val shape = RoundedCornerShape(modalSizing.cornerRadiusDefault)
    val containerColor = GoodreadsTheme.colors.blurShadow
    val border = BorderStroke(WhatsNewDimens.cardBorderWidth, GoodreadsTheme.colors.border)
    // Padding comes before widthIn, so the margins lie outside the maxCardWidth cap, as
    // availableWidth assumes.
    val cardModifier = modifier
        .padding(horizontal = modalSizing.spaceMd)
        .widthIn(max = WhatsNewDimens.maxCardWidth)
        .fillMaxWidth()
        .heightIn(max = WhatsNewDimens.maxCardHeight)
        .cardBackground(modalSizing.cornerRadiusDefault, GoodreadsTheme.colors.blurShadow)
        .testTag("WhatsNewModal")
    // paneTitle exposes the content title to accessibility services as the name of this pane.
    Surface(
        modifier = cardModifier.semantics { paneTitle = content.title },
        shape = shape,
        color = containerColor,
        border = border,
    ) {
        WhatsNewContentSlot(
            content = content,
            isCompact = isCompact,
            onDismiss = onDismiss,
            focusRequester = focusRequester,
            heroPainter = heroPainter,
            secondaryHeroPainter = secondaryHeroPainter,
            closeCd = closeCd,
            heroAspectRatio = heroAspectRatio,
            onCta = onCta,
            onLink = onLink,
            dismissed = dismissed,
        )
    }
}
