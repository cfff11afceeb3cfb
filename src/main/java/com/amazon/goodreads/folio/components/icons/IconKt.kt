/*
 * Renders an Icon entry through the Material 3 Icon composable, filling the size and tint defaults
 * from the entry: size comes from nativeSizeDp, and tint from isMultiColor, which leaves
 * multi-color drawings unspecified so they keep their own colors and tints the rest with
 * LocalContentColor.
 */
package com.amazon.goodreads.folio.components.icons

import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Icon(
    icon: Icon,
    modifier: Modifier = Modifier,
    size: Dp = icon.nativeSizeDp.dp,
    tint: Color = if (icon.isMultiColor()) Color.Unspecified else LocalContentColor.current,
    contentDescription: String? = null,
) {
    // The test tag uses the enum name, so Icon.Gear48 is found as icon_Gear48 and renaming an
    // entry changes the tag that tests look up; contentDescription defaults to null, which leaves
    // the icon without a spoken label.
    androidx.compose.material3.Icon(
        painter = painterResource(icon.id),
        contentDescription = contentDescription,
        modifier = modifier
            .size(size)
            .testTag("icon_${icon.name}"),
        tint = tint,
    )
}

fun Icon.isMultiColor(): Boolean =
    when (this) {
        Icon.BadgeNewVerified16,
        Icon.BadgeNewVerified24,
        Icon.BadgeVerified16,
        Icon.BadgeVerified24,
        Icon.LogoGoogleColor,
        Icon.LogoGoogleColor16,
        Icon.LogoGoogleColor24,
        Icon.Award48,
        Icon.BookCollection48,
        Icon.BookOpen48,
        Icon.BookStar48,
        Icon.Camera48,
        Icon.Discussion48,
        Icon.Friends48,
        Icon.Gear48,
        Icon.Genres48,
        Icon.Gift48,
        Icon.Groups48,
        Icon.Lists48,
        Icon.News48,
        Icon.Question48,
        Icon.Quotes48,
        Icon.User48,
        -> true
        else -> false
    }
