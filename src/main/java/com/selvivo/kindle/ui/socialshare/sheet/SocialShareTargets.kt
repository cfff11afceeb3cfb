/*
 * Turns the installed share apps into the folio ShareTarget row and appends the sheet's own "Copy
 * link" and "More options" targets. rememberShareTargets maps each InstalledShareApp through
 * toShareTarget, which uses toPainter to turn possibly-null bitmaps into painters. The app mapping
 * is remembered per apps list, while the two built-in targets are rebuilt on every composition.
 */
package com.selvivo.kindle.ui.socialshare.sheet

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.amazon.goodreads.folio.components.bottomsheet.ShareSubOption
import com.amazon.goodreads.folio.components.bottomsheet.ShareTarget
import com.amazon.goodreads.folio.theme.FolioColors
import com.amazon.goodreads.folio.theme.GoodreadsTheme
import com.selvivo.R
import com.selvivo.kindle.ui.socialshare.destination.InstalledShareApp

/**
 * Builds the row of share targets for the sheet: the installed apps, followed by the targets the sheet
 * provides itself ("Copy link" when [offerCopyLink], and "More options").
 *
 * Labels resolve through string resources, so this must be composable.
 */
@Composable
internal fun rememberShareTargets(
    apps: List<InstalledShareApp>,
    offerCopyLink: Boolean,
): List<ShareTarget> {
    // Keyed on apps, so the mapping and its painters are rebuilt only when a list that is not
    // equal to the previous one is passed.
    val appTargets = remember(apps) { apps.map { it.toShareTarget() } }
    val colorBackgroundL = GoodreadsTheme.colors.paletteColorL
    // takeIf yields null when offerCopyLink is false and listOfNotNull drops it, so "More options"
    // is always last; two apps give four targets with copy link, three without.
    return appTargets +
        listOfNotNull(
            ShareTarget(
                id = SocialShareTargetIds.COPY_LINK,
                label = stringResource(R.string.share_sheet_copy_link),
                icon = painterResource(R.drawable.icn_link),
                iconTint = colorBackgroundL,
            ).takeIf { offerCopyLink },
            ShareTarget(
                id = SocialShareTargetIds.MORE_OPTIONS,
                label = stringResource(R.string.share_sheet_more_options),
                icon = painterResource(R.drawable.icn_share_android_24),
                iconTint = colorBackgroundL,
            ),
        )
}

/**
 * A null bitmap still yields a painter, a transparent one, so every target has an icon.
 */
private fun Bitmap?.toPainter(): Painter = if (this != null) BitmapPainter(asImageBitmap()) else ColorPainter(Color.Transparent)

private fun InstalledShareApp.toShareTarget(): ShareTarget {
    // Sub-options appear only for more than one destination; an app with zero or one destination
    // gets an empty list, while three destinations become three sub-options.
    val appDestinations =
        destinations.takeIf { it.size > 1 }?.map { destination ->
            ShareSubOption(
                id = destination.id,
                label = destination.label,
                icon = destination.icon.toPainter(),
            )
        }.orEmpty()
    return ShareTarget(
        id = app.id,
        label = label,
        icon = icon.toPainter(),
        subOptions = appDestinations,
    )
}
