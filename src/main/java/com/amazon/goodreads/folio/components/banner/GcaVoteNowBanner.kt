/*
 * Draws a full-width vote banner: a box at least the banner height, filled with a tone color and
 * clipped, holding two decorative images pinned near its top corners, then a centered column with
 * a title, a one-line category subtitle and a wide award button that calls onVoteClick. The images
 * are drawn before the column, so the text and button sit on top of them. The font scale from
 * LocalDensity decides whether the images appear and how faded they are. Merging descendant
 * semantics lets accessibility services read the banner as one node.
 */
package com.amazon.goodreads.folio.components.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.amazon.goodreads.folio.R
import com.amazon.goodreads.folio.components.buttons.BaseButtonContent
import com.amazon.goodreads.folio.components.buttons.ButtonColors
import com.amazon.goodreads.folio.components.buttons.ButtonIcon
import com.amazon.goodreads.folio.components.buttons.ButtonSize
import com.amazon.goodreads.folio.components.icons.Icon as FolioIcon
import com.amazon.goodreads.folio.theme.FolioColors
import com.amazon.goodreads.folio.theme.GoodreadsTheme
import fonts.FontFamilies

/**
 * Base Banner Composable that displays the GCA Vote Now Banner.
 *
 * @param categoryTitle Category title displayed below the banner title.
 * @param onVoteClick Click event that gets fired when the vote button is clicked.
 * @param buttonText (Optional) Title shown at the top of the banner. [R.string.gca_vote_now_title] will be used if not provided.
 */
@Suppress("LongMethod")
@Composable
fun GcaVoteNowBanner(
    categoryTitle: String,
    onVoteClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonText: String? = null
) {
    // A null buttonText falls back to the string resource; an empty string is not null, so it
    // would be shown as an empty title.
    val shownButtonText = buttonText ?: stringResource(R.string.gca_vote_now_title)
    // The vote button label always comes from resources and cannot be overridden by callers.
    val shownVoteText = stringResource(R.string.gca_vote_now_button)

    val colors = GoodreadsTheme.colors
    val typography = GoodreadsTheme.typography
    // spaceMd is used for both start and end padding so the centered text stays balanced.
    val space = GoodreadsTheme.sizing.spaceMd

    // heightIn sets only a minimum, so the banner grows when large fonts wrap the title.
    // clipToBounds is needed because the offsets push the images past the box edges.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = GcaBannerConstants.bannerHeight)
            .background(colors.paletteToneF)
            .clipToBounds()
            .testTag("gca_vote_now_banner")
            .semantics(mergeDescendants = true){},
    ) {
        val fontScale = LocalDensity.current.fontScale

        // The decorative illos are hidden at very large font scales and faded at large ones.
        if (fontScale <= 1.8f) {
            // Worked values: fontScale 1.0 or exactly 1.2 gives 1f, 1.25 or exactly 1.3 gives
            // 0.6f, 1.5 gives 0.4f, and 1.9 skips both images entirely.
            val graphicAlpha = when {
                fontScale > 1.3f -> 0.4f
                fontScale > 1.2f -> 0.6f
                else -> 1f
            }

            // Anchored at TopEnd, a positive 70dp x offset moves this image right past the
            // banner's edge and 68dp down, so only part of it shows after clipping. A
            // Color.Unspecified tint keeps the drawable's own colors.
            Icon(
                painter = painterResource(R.drawable.gca_banner_illos_right),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(
                        x = GcaBannerConstants.illosRightOffsetX,
                        y = GcaBannerConstants.illosRightOffsetY,
                    )
                    .graphicsLayer {
                        // rotationZ is in degrees and turns the image about its own center after
                        // it has been offset.
                        rotationZ = GcaBannerConstants.illosRightRotation
                        alpha = graphicAlpha
                    },
                tint = Color.Unspecified,
            )
            // The left image takes the same fade as the right one but is not rotated.
            Icon(
                painter = painterResource(R.drawable.gca_banner_illos_left),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(
                        x = GcaBannerConstants.illosLeftOffsetX,
                        y = GcaBannerConstants.illosLeftOffsetY,
                    )
                    .graphicsLayer {
                        alpha = graphicAlpha
                    },
                tint = Color.Unspecified,
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = space,
                    top = GoodreadsTheme.sizing.spaceLg,
                    end = space,
                    bottom = GoodreadsTheme.sizing.spaceXs,
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // copy keeps the headline's size and weight and replaces only color, font family and
            // alignment; fillMaxWidth on the Text lets TextAlign.Center center it across the whole
            // banner.
            val titleStyle = typography.headline.copy(
                color = colors.paletteColorN,
                fontFamily = FontFamilies.bannerFontFamily(),
                textAlign = TextAlign.Center,
            )
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = shownButtonText,
                style = titleStyle,
            )
            val subtitleStyle = typography.body.copy(
                color = colors.paletteColorN,
                fontFamily = FontFamilies.bannerFontFamily(),
                textAlign = TextAlign.Center,
            )
            // Unlike the title, which can wrap, the category is capped at one line and ends with
            // an ellipsis when too long.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        bottom = GoodreadsTheme.sizing.spaceXs,
                        top = GoodreadsTheme.sizing.spaceXxs,
                    ),
                text = categoryTitle,
                style = subtitleStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // The button keeps the same content color whether enabled or disabled, and only its
            // container color changes, while the leading award icon and Wide size set its shape.
            BaseButtonContent(
                onClick = onVoteClick,
                title = shownVoteText,
                buttonColors = ButtonColors(
                    containerColor = colors.paletteToneG,
                    contentColor = colors.paletteColorG,
                    disabledContainerColor = colors.paletteToneH,
                    disabledContentColor = colors.paletteColorG
                ),
                buttonSize = ButtonSize.Wide,
                buttonIcon = ButtonIcon.Leading(
                    icon = FolioIcon.Award
                )
            )
        }
    }
}
