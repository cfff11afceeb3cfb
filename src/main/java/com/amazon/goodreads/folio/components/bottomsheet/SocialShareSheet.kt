/*
 * Renders the body of a share bottom sheet: a header with a close action, a preview area that
 * switches between a shimmer, an image or an error message, an optional note, and a divided list
 * of share target rows. SocialShareSheetContent reads everything from a SocialShareSheetConfig,
 * hands the preview to SharePreviewArea and each target to ShareTargetRow. Choices flow back out
 * through one onShareSelected callback that carries the target id and, for dropdown picks, the
 * sub-option id. Each row keeps its own remembered expanded flag for its sub-menu, and the caller
 * reacts to onClose to hide the sheet.
 */
package com.amazon.goodreads.folio.components.bottomsheet

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import com.amazon.goodreads.folio.R
import com.amazon.goodreads.folio.components.bottomsheet.styles.BottomSheetDimens
import com.amazon.goodreads.folio.components.bottomsheet.styles.bodyLarge
import com.amazon.goodreads.folio.components.bottomsheet.styles.semiBoldBodyLarge
import com.amazon.goodreads.folio.theme.FolioColors
import com.amazon.goodreads.folio.theme.GoodreadsTheme

/**
 * Picks one of three layouts from the preview's subtype. The caller's modifier goes on the shown
 * content, not on the leading spacer. A Ready preview whose image is null draws nothing, not even
 * the spacer.
 */
@Composable
private fun SharePreviewArea(
  preview: SharePreview,
  modifier: Modifier = Modifier,
) {
  val sizing = GoodreadsTheme.sizing
  val palette = GoodreadsTheme.colors

  when (preview) {
    is SharePreview.Loading -> {
      Spacer(modifier = Modifier.height(sizing.spaceMd))
      // The placeholder takes the loading preview's aspect ratio but is capped at 35% of the
      // screen height. Matching height constraints first lets that cap win, so on an 800dp-tall
      // screen the box is at most 280dp high and its width follows from the ratio.
      ShimmerPlaceholder(
        modifier =
          modifier
            .heightIn(max = (LocalConfiguration.current.screenHeightDp.dp * 0.35f))
            .aspectRatio(preview.aspectRatio, matchHeightConstraintsFirst = true)
            .padding(horizontal = sizing.spaceLg)
            .clip(RoundedCornerShape(sizing.cornerRadiusDefault))
            .testTag("SocialShareSheetLoading"),
      )
    }
    is SharePreview.Failed -> {
      Spacer(modifier = Modifier.height(sizing.spaceMd))
      // A failed preview shows its message in place of an image and keeps a minimum height from
      // the sheet defaults.
      Text(
        text = preview.message,
        modifier =
          modifier
            .fillMaxWidth()
            .heightIn(min = SocialShareSheetDefaults.previewImageMinHeight)
            .padding(horizontal = sizing.spaceLg)
            .testTag("SocialShareSheetFailed"),
        style = bodyLarge,
        color = palette.paletteColorO,
      )
    }
    is SharePreview.Ready -> {
      // Returning here skips both the spacer and the image for a Ready preview that has no bitmap.
      val image = preview.image ?: return
      Spacer(modifier = Modifier.height(sizing.spaceMd))
      // An empty content description falls back to a string resource, so the image still has an
      // accessible label.
      val desc = preview.contentDescription.ifEmpty { stringResource(R.string.J) }
      // ContentScale.Fit keeps the whole bitmap visible within the full width and the 35%
      // screen-height cap, scaling it down rather than cropping it.
      Image(
        bitmap = image.asImageBitmap(),
        contentDescription = desc,
        modifier =
          modifier
            .fillMaxWidth()
            .heightIn(
              max = LocalConfiguration.current.screenHeightDp.dp * 0.35f,
            )
            .padding(horizontal = sizing.spaceLg)
            .clip(RoundedCornerShape(sizing.cornerRadiusDefault))
            .testTag("SocialShareSheetImage"),
        contentScale = ContentScale.Fit,
      )
    }
  }
}

/**
 * Renders one share target row. Tapping the row fires ``onShareSelected(targetId,
 * null)`` for rows without sub-options and opens the sub-menu for rows with them.
 */
@Composable
@Suppress("LongMethod")
private fun ShareTargetRow(
  target: ShareTarget,
  onShareSelected: (targetId: String, subOptionId: String?) -> Unit,
  modifier: Modifier = Modifier,
) {
  val sizing = GoodreadsTheme.sizing
  val palette = GoodreadsTheme.colors
  val hasSubOptions = target.subOptions.isNotEmpty()
  // The expanded flag is remembered per row and starts closed. It opens only when an enabled row
  // with sub-options is tapped, and it closes on dismiss or when an option is picked.
  val subMenuExpanded = remember { mutableStateOf(false) }

  // These strings are resolved here, outside the semantics block, because stringResource is
  // composable and cannot be called inside the non-composable semantics lambda.
  val expandHint = stringResource(R.string.L, target.label)
  val chooseHint = stringResource(R.string.K, target.label)
  val expandedStateDescription = stringResource(R.string.N)
  val collapsedStateDescription = stringResource(R.string.M)

  Box(
    modifier = modifier.fillMaxWidth(),
    contentAlignment = Alignment.Center,
  ) {
    // A disabled row gets no click handler, so taps on it do nothing. The click label is the
    // expand hint for rows with sub-options; otherwise it is the target's accessibility label,
    // falling back to the choose hint.
    val clickableModifier =
      if (target.enabled) {
        Modifier.clickable(
          role = Role.Button,
          onClickLabel = if (hasSubOptions) expandHint else target.accessibilityLabel ?: chooseHint,
          onClick = {
            if (hasSubOptions) {
              subMenuExpanded.value = true
            } else {
              onShareSelected(target.id, null)
            }
          },
        )
      } else {
        Modifier
      }
    Row(
      modifier =
        Modifier
          .fillMaxWidth()
          .alpha(if (target.enabled) 1f else 0.38f)
          .then(clickableModifier)
          .semantics {
            // The role is set here as well as by clickable, so disabled rows without a click
            // handler are still announced as buttons.
            role = Role.Button
            // The accessibility label takes priority over the visible label when present.
            contentDescription = target.accessibilityLabel ?: target.label
            if (!target.enabled) {
              disabled()
            }
            // Only rows with sub-options report an expanded or collapsed state, and it tracks
            // whether the dropdown is open.
            if (hasSubOptions) {
              stateDescription =
                if (subMenuExpanded.value) {
                  expandedStateDescription
                } else {
                  collapsedStateDescription
                }
            }
          }.padding(horizontal = sizing.spaceLg, vertical = sizing.spaceMd)
          .testTag("ShareTarget_${target.id}"),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // With no tint given, bitmap icons keep their own colors and every other painter gets the
      // theme tint. An explicit tint from the target is used as is.
      val iconTint =
        if (target.iconTint == Color.Unspecified) {
          when (target.icon) {
            is BitmapPainter -> Color.Unspecified
            else -> palette.paletteColorB
          }
        } else {
          target.iconTint
        }
      // The icon has no description of its own because the row's semantics already carry the
      // label.
      Icon(
        painter = target.icon,
        contentDescription = null,
        modifier = Modifier.size(sizing.iconSizeMd),
        tint = iconTint,
      )
      Spacer(modifier = Modifier.width(sizing.spaceMd))
      Text(
        text = target.label,
        modifier = Modifier.weight(1f),
        style = semiBoldBodyLarge,
        color = palette.paletteColorL,
      )
    }

    // The menu is composed only for enabled rows with sub-options, the only case in which the
    // click handler can open it.
    if (hasSubOptions && target.enabled) {
      // This wrapper is centered inside the row's Box, so the dropdown is anchored at the row's
      // center rather than at its start edge.
      Box(
        modifier = Modifier.align(Alignment.Center),
        contentAlignment = Alignment.TopStart,
      ) {
        DropdownMenu(
          expanded = subMenuExpanded.value,
          onDismissRequest = { subMenuExpanded.value = false },
          modifier = Modifier.testTag("ShareSubMenu_${target.id}"),
          shape = RoundedCornerShape(sizing.cornerRadiusSmall),
          containerColor = palette.paletteToneD,
          border =
            BorderStroke(
              sizing.dividerHeight,
              palette.paletteColorA,
            ),
        ) {
          // Builds one item per sub-option in list order. Picking an item closes the menu first
          // and then reports the target id together with that option's id.
          target.subOptions.forEach { option ->
          DropdownMenuItem(
            text = {
              Row(verticalAlignment = Alignment.CenterVertically) {
                // An option without an icon shows only its text, with no leading gap.
                if (option.icon != null) {
                  Icon(
                    painter = option.icon,
                    contentDescription = null,
                    modifier = Modifier.size(sizing.iconSizeMd),
                    tint = option.iconTint,
                  )
                  Spacer(modifier = Modifier.width(sizing.spaceXs))
                }
                Text(text = option.label, style = bodyLarge)
              }
            },
            onClick = {
              subMenuExpanded.value = false
              onShareSelected(target.id, option.id)
            },
            modifier =
              Modifier
                .semantics { contentDescription = option.accessibilityLabel ?: option.label }
                .testTag("ShareSubOption_${option.id}"),
            colors =
              MenuDefaults.itemColors(
                textColor = palette.paletteColorL,
                leadingIconColor = palette.paletteColorB,
                trailingIconColor = palette.paletteColorB,
              ),
          )
          }
        }
      }
    }
  }
}

/**
 * The width and the travel distance are in pixels along the x axis. The duration is in
 * milliseconds.
 */
private const val SHIMMER_WIDTH = 200f
private const val SHIMMER_DURATION_MS = 1200
private const val SHIMMER_TARGET = 1000f

/**
 * Animated shimmer placeholder shown while the share preview is loading.
 * Sweeps a highlight across the loading frame.
 */
@Composable
private fun ShimmerPlaceholder(modifier: Modifier = Modifier) {
  val palette = GoodreadsTheme.colors
  val infiniteTransition = rememberInfiniteTransition(label = "shimmer")
  // The offset climbs linearly from 0 to 1000 over each 1200 ms cycle and then jumps back to 0, so
  // at 600 ms it is 500.
  val offset by
    infiniteTransition.animateFloat(
      initialValue = 0f,
      targetValue = SHIMMER_TARGET,
      animationSpec =
        infiniteRepeatable(
          animation = tween(durationMillis = SHIMMER_DURATION_MS, easing = LinearEasing),
          repeatMode = RepeatMode.Restart,
        ),
      label = "shimmerOffset",
    )
  val baseColor = palette.paletteToneB
  val highlightColor = palette.paletteToneD
  // The gradient spans the 200 pixels just behind the offset and runs base, highlight, base. At
  // offset 500 the band covers x 300 to 500 with the highlight near 400. Outside the band the
  // default clamped gradient repeats the base color, so a bright stripe sweeps from left to right.
  Box(
    modifier =
      modifier
        .background(
          brush =
            Brush.linearGradient(
              colors = listOf(baseColor, highlightColor, baseColor),
              start = Offset(offset - SHIMMER_WIDTH, 0f),
              end = Offset(offset, 0f),
            ),
        ).testTag("ShimmerPlaceholder"),
  )
}

/**
 * Styled share sheet that surfaces a [SharePreview], an optional body note and a
 * list of share targets ([ShareTarget]). Targets without sub-options emit a single share;
 * targets with sub-options open a [DropdownMenu] and emit a share with the
 * selected sub-option id.
 *
 * This composable does NOT render its own [androidx.compose.material3.ModalBottomSheet]
 * wrapper.
 *
 * Structure:
 * 1. FolioBottomSheet header (title + close)
 * 2. Share preview (Loading shimmer | Ready image | Failed message)
 * 3. Optional body note (if [SocialShareSheetConfig.bodyText] is non-blank)
 * 4. Share target rows with tap-to-act and optional sub-option dropdown menus
 */
@Composable
fun SocialShareSheetContent(
  config: SocialShareSheetConfig,
  onShareSelected: (targetId: String, subOptionId: String?) -> Unit,
  onClose: () -> Unit,
  modifier: Modifier = Modifier,
) {
  val palette = GoodreadsTheme.colors
  val sizing = GoodreadsTheme.sizing

  // Only the top corners are rounded; the bottom corners stay square.
  Surface(
    modifier = modifier.fillMaxWidth().testTag("SocialShareSheetContent"),
    shape =
      RoundedCornerShape(
        topStart = BottomSheetDimens.SheetCornerRadius,
        topEnd = BottomSheetDimens.SheetCornerRadius,
      ),
    color = palette.paletteToneD,
  ) {
    // The column is capped at 90% of the screen height and scrolls past that, so a tall preview or
    // many targets stay reachable.
    Column(
      modifier =
        Modifier
          .fillMaxWidth()
          .heightIn(max = LocalConfiguration.current.screenHeightDp.dp * 0.9f)
          .verticalScroll(rememberScrollState())
          .testTag("SocialShareSheetScroll"),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // An empty close description falls back to a string resource so the close button always has
      // a label.
      FolioSheetHeader(
        title = config.title,
        onClose = onClose,
        modifier = Modifier.testTag("SocialShareSheetHeader"),
        closeContentDescription =
          config.closeContentDescription.ifEmpty { stringResource(R.string.I) },
      )

      Column(
        modifier = Modifier.fillMaxWidth().testTag("SocialShareSheetBody"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        SharePreviewArea(preview = config.sharePreview)

        // A note made only of whitespace counts as blank and is skipped together with its spacer.
        if (config.bodyText.isNotBlank()) {
          Spacer(modifier = Modifier.height(sizing.spaceXs))
          Text(
            text = config.bodyText,
            modifier =
              Modifier
                .fillMaxWidth()
                .padding(horizontal = sizing.spaceLg)
                .testTag("SocialShareSheetBodyText"),
            style = bodyLarge,
            color = palette.paletteColorL,
          )
        }

        // With no targets, neither the spacer nor any dividers are drawn.
        if (config.shareTargets.isNotEmpty()) {
          Spacer(modifier = Modifier.height(sizing.spaceXs))
          Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
          ) {
            // A divider goes above the first row and another below each row, so three targets
            // produce four dividers and every row sits between two.
            config.shareTargets.forEachIndexed { index, target ->
              if (index == 0) {
                HorizontalDivider(
                  modifier =
                    Modifier.padding(horizontal = sizing.spaceLg),
                  thickness = 1.dp,
                  color = palette.paletteColorA,
                )
              }
              // Every row gets the same callback and supplies its own target id when it fires.
              ShareTargetRow(
                target = target,
                onShareSelected = onShareSelected,
              )
              HorizontalDivider(
                modifier =
                  Modifier.padding(horizontal = sizing.spaceLg),
                thickness = 1.dp,
                color = palette.paletteColorA,
              )
            }
          }
        }

        // The trailing spacer keeps the last divider away from the bottom of the sheet.
        Spacer(modifier = Modifier.height(sizing.spaceLg))
      }
    }
  }
}
