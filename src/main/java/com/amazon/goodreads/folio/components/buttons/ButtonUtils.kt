/*
 * Lays out the shared inner content of the Folio buttons and draws their keyboard focus ring.
 * ButtonContentRow builds a single-line label, or the loading text when isLoading is set, and
 * wraps it in a Row with leading and trailing icons tinted the same color as the text.
 * folioButtonTextStyle supplies the font family, size and line height from ButtonSize for both the
 * label and the loading text. focusRingModifier reads the theme's focus-ring color and returns a
 * drawBehind modifier only while the button is both enabled and focused; that modifier calls
 * drawFocusRing with the current draw scope.
 */
package com.amazon.goodreads.folio.components.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.amazon.goodreads.folio.R
import com.amazon.goodreads.folio.theme.FolioColors
import com.amazon.goodreads.folio.theme.GoodreadsTheme
import designsystem.AppFonts

@Composable
internal fun ButtonContentRow(
    icon: ButtonIcon?,
    text: String,
    size: ButtonSize,
    color: Color,
    isLoading: Boolean = false,
) {
    val iconSize = size.iconSize
    // The label is a lambda so that the icon and no-icon branches below share it; loading swaps
    // only the text, so any icons stay visible while loading.
    val label: @Composable () -> Unit = {
        if (isLoading) {
            ButtonLoadingText(size = size, color = color)
        } else {
            Text(
                text = text,
                color = color,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = folioButtonTextStyle(size),
            )
        }
    }

    // With no icon the label is emitted on its own, without a Row or icon spacing.
    if (icon != null) {
        // A ButtonIcon variant other than the three matched cases yields null here, and no icon is
        // drawn on that side.
        val leadingIcon: com.amazon.goodreads.folio.components.icons.Icon? =
            when (icon) {
                is ButtonIcon.Leading -> icon.icon
                is ButtonIcon.LeadingAndTrailing -> icon.leading
                else -> null
            }
        val trailingIcon: com.amazon.goodreads.folio.components.icons.Icon? =
            when (icon) {
                is ButtonIcon.Trailing -> icon.icon
                is ButtonIcon.LeadingAndTrailing -> icon.trailing
                else -> null
            }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(ButtonDimens.IconTextSpacing),
        ) {
            leadingIcon?.let { icon ->
                Icon(
                    painter = painterResource(icon.id),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    tint = color,
                )
            }
            label()
            trailingIcon?.let { icon ->
                Icon(
                    painter = painterResource(icon.id),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    tint = color,
                )
            }
        }
    } else {
        label()
    }
}

@Composable
internal fun ButtonLoadingText(
    size: ButtonSize,
    color: Color,
) {
    // Unlike the normal label, this text sets no maxLines, ellipsis or centred alignment.
    Text(
        text = stringResource(R.string.loading),
        color = color,
        style = folioButtonTextStyle(size),
    )
}

/**
 * Draws nothing unless both enabled and focused; in every other case the bare Modifier is
 * returned, so callers can always chain the result.
 */
@Composable
internal fun focusRingModifier(
    enabled: Boolean,
    focused: Boolean,
    width: Dp? = null,
    shape: RoundedCornerShape = smallRoundedShape,
): Modifier {
    val focusRingColor = GoodreadsTheme.colors.focusRing
    val focusRingWidth = ButtonDimens.FocusRingWidth
    val density = LocalDensity.current
    // The optional width argument is converted to pixels and passed on as the ring's height; when
    // it is null, drawFocusRing falls back to the drawn area's height.
    val buttonHeightPx: Float? = with(density) { width?.toPx() }
    return if (enabled && focused) {
        Modifier.drawBehind {
            drawFocusRing(
                width = focusRingWidth,
                height = buttonHeightPx,
                shape = shape,
                density = density,
                color = focusRingColor,
                drawScope = this,
            )
        }
    } else {
        Modifier
    }
}

private fun drawFocusRing(
    width: Dp,
    height: Float?,
    shape: RoundedCornerShape,
    density: Density,
    color: Color,
    drawScope: DrawScope,
) {
    val focusRingStrokePx = with(drawScope) { width.toPx() }
    // The ring sits 1.5 stroke widths outside the button outline.
    val focusRingDistancePx = focusRingStrokePx * 1.5f
    // A null height means the ring wraps the full height of the area being drawn behind.
    val buttonHeightPx = height ?: drawScope.size.height
    // Keeps the ring vertically centred when the given height differs from the drawn area.
    val buttonHeightDifferenceCorrection = drawScope.size.height - buttonHeightPx
    // Only the top-start corner is read, and its radius is applied to all four corners of the
    // ring.
    val cornerRadiusPx = shape.topStart.toPx(drawScope.size, density)
    // Example: a 2px stroke gives a 3px gap; with a 48px drawn area and a 40px height the
    // correction is 8, so top = -(3 - 4) = 1 and height = 46, spanning 1 to 47, which is centred
    // on 24.
    drawScope.drawRoundRect(
        color = color,
        topLeft = Offset(
            -focusRingDistancePx,
            -(focusRingDistancePx - buttonHeightDifferenceCorrection / 2),
        ),
        size = Size(
            drawScope.size.width + 2 * focusRingDistancePx,
            buttonHeightPx + 2 * focusRingDistancePx,
        ),
        cornerRadius = CornerRadius(cornerRadiusPx),
        style = Stroke(focusRingStrokePx),
    )
}

/**
 * Weight is fixed at SemiBold for every size; only the font size and line height vary with
 * ButtonSize.
 */
@Composable
internal fun folioButtonTextStyle(size: ButtonSize): TextStyle =
    TextStyle(
        fontFamily = AppFonts.fontFamily,
        fontSize = size.fontSize,
        fontWeight = FontWeight.SemiBold,
        lineHeight = size.lineHeight,
    )
