package com.amazon.goodreads.folio.components.touchlink

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.amazon.goodreads.folio.components.icons.Icon
import com.amazon.goodreads.folio.theme.FolioColors
import com.amazon.goodreads.folio.theme.GoodreadsTheme

import designsystem.AppFonts

/**
 * A composable that displays a touchable text link with a trailing forward-navigation
 * arrow to indicate a clickable action.
 *
 * Layout structure:
 * ```
 * TouchLink
 *  └─ Row (semantic container — HorizontalArrangement.Start, CenterVertically)
 *      ├─ Icon (Exclamation — error state only)
 *      ├─ Spacer (horizontal — error state only)
 *      ├─ Text (label or error message — weight=1f)
 *      └─ Icon (CaretRight24 — trailing right arrow)
 * ```
 *
 * @param label the label text to display as the link
 * @param error an optional error message; if provided, replaces [label] and the component
 *              transitions to error styling (error color, exclamation icon)
 * @param onClick callback invoked when the link is tapped
 * @param style the text style applied to the link label
 * @param modifier the modifier to be applied to the composable
 */
@Composable
fun TouchLink(
    label: String,
    error: String?,
    onClick: () -> Unit,
    style: TextStyle,
    modifier: Modifier = Modifier,
) {
    // A non-null error always replaces the label, even when the error is an empty string.
    val displayText = error ?: label
    // Error state depends only on nullness, so an empty error string still shows the icon and
    // error color and triggers the announcement.
    val isError = error != null
    val errorColor = GoodreadsTheme.colors.errorIcon

    // Use the caption text color unless the caller supplied an explicit color.
    val callerTextColor = style.color
    // Color.Unspecified is Compose's marker for "no color set". Any explicit color the caller
    // passes, including a transparent one, is kept.
    val effectiveTextColor = if (callerTextColor == androidx.compose.ui.graphics.Color.Unspecified) {
        GoodreadsTheme.colors.cardCaptionText
    } else {
        callerTextColor
    }

    // Focus interaction source so we can draw the focus-state stroke.
    val interactionSource = remember { MutableInteractionSource() }
    // Sizing tokens are read once here and reused for the border, padding, icons and spacer.
    val sizing = GoodreadsTheme.sizing
    // When focus changes, this state recomposes the Row, which adds or removes the border below.
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Container modifier chain:
    // 1. fillMaxWidth — expand to parent width
    // 2. sizeIn(minHeight = 48.dp) — minimum touch target height
    // 3. border(focus) — focus state visual
    // 4. clickable — tap handling
    // 5. clearAndSetSemantics — merged node with accessibility semantics
    // 6. padding — horizontal spaceMd, vertical spaceSm
    Row(
        modifier = modifier
            .fillMaxWidth()
            .sizeIn(minHeight = TouchLinkDimens.minTouchTarget)
            .then(
                if (isFocused) {
                    // The border comes before padding in the chain, so it outlines the full-width,
                    // padded touch area rather than just the text.
                    Modifier.border(
                        sizing.borderWidthFocus,
                        GoodreadsTheme.colors.focusBorder,
                        RoundedCornerShape(sizing.cornerRadiusSmall),
                    )
                } else {
                    // When not focused, the plain Modifier leaves the chain unchanged.
                    Modifier
                },
            ).clickable(
                interactionSource = interactionSource,
                indication = null,
                role = Role.Button,
                onClick = onClick,
            ).clearAndSetSemantics {
                // clearAndSetSemantics drops the children's semantics. The icons already have null
                // descriptions, so a screen reader reads this single node with the displayed text.
                this.contentDescription = displayText
                this.role = Role.Button
                if (isError) {
                    // isError is true only when error is non-null, so this never throws. The !! is
                    // needed because a separate Boolean does not smart-cast error.
                    this.error(error!!)
                    // Assertive makes screen readers announce the error right away when it
                    // appears.
                    this.liveRegion = LiveRegionMode.Assertive
                }
            }.padding(
                horizontal = sizing.spaceMd,
                vertical = sizing.spaceSm,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // In the normal state there is no leading icon or gap, so the text starts at the padding
        // edge.
        if (isError) {
            Icon(
                painter = painterResource(id = Icon.Exclamation.id),
                contentDescription = null,
                modifier = Modifier.size(sizing.iconSizeMd),
                tint = errorColor,
            )
            Spacer(modifier = Modifier.width(sizing.spaceSm))
        }
        // weight(1f) takes all remaining width, which keeps the chevron pinned to the end. Long
        // text wraps instead of pushing the chevron out.
        Text(
            text = displayText,
            modifier = Modifier.weight(1f),
            style = style,
            color = if (isError) errorColor else effectiveTextColor,
        )
        // The chevron is shown in both normal and error states, with its own color unaffected by
        // the error.
        Icon(
            painter = painterResource(id = Icon.CaretRight24.id),
            contentDescription = null,
            modifier = Modifier.size(sizing.iconSizeMd),
            tint = GoodreadsTheme.colors.navigationChevron,
        )
    }
}

/**
 * 48dp matches the widely used Material minimum touch target. The Row's sizeIn keeps the link at
 * least that tall even with short text.
 */
private object TouchLinkDimens {

    /** Minimum touch target size. */
    val minTouchTarget = 48.dp

    val hoverCornerRadius = 3.dp
}

private val semiBoldTextStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = AppFonts.fontFamily,
    lineHeight = 22.sp,
)

private val regularTextStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = AppFonts.fontFamily,
    lineHeight = 22.sp,
)
