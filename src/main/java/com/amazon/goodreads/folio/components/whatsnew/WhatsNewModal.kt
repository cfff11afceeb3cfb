/*
 * Shows a full-screen "what's new" dialog: a card with an optional hero image, a scrollable title
 * and callout list, and a primary button with an optional link below it. WhatsNewModal sets up the
 * dialog window (dim amount, full-screen layout, cutout mode), lays a tap-to-dismiss scrim under
 * the card, and fades the card in. HeroArea, BodyScrollRegion, WhatsNewBody and WhatsNewControls
 * are stacked in that order inside the card's Column. The close button reports its layout through
 * shared state, and an effect keyed on that state moves focus to it when touch exploration is on.
 * CalloutRow builds each row's accessibility label from a fixed fallback order.
 */
package com.amazon.goodreads.folio.components.whatsnew

import android.content.Context
import android.os.Build
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.amazon.goodreads.folio.R
import com.amazon.goodreads.folio.components.buttons.ButtonSize
import com.amazon.goodreads.folio.components.buttons.PrimaryButton
import com.amazon.goodreads.folio.components.buttons.TertiaryButton
import com.amazon.goodreads.folio.components.icons.Icon
import com.amazon.goodreads.folio.theme.FolioColors
import com.amazon.goodreads.folio.theme.GoodreadsTheme
import tokens.FolioFonts
import tokens.Spacing

private val spacing = Spacing

@Composable
private fun WhatsNewBody(
    content: WhatsNewContent,
) {
    Spacer(modifier = Modifier.height(spacing.spaceLg))
    // Marked as a heading so screen readers can jump to the title; the callouts below are
    // announced as separate rows.
    Text(
        text = content.title,
        modifier = Modifier
            .padding(horizontal = spacing.spaceMd)
            .semantics { heading() },
        color = GoodreadsTheme.colors.textPrimary,
        style = TextStyle(
            fontFamily = FolioFonts.headingFamily,
            fontWeight = FontWeight.SemiBold,
            fontSize = 16.sp,
            lineHeight = 22.sp,
        ),
    )
    // The index only feeds each row's test tag, so rows get distinct tags such as
    // WhatsNewModalCallout_0 and WhatsNewModalCallout_1.
    content.calloutItems.forEachIndexed { idx, item ->
        Spacer(modifier = Modifier.height(spacing.spaceMd))
        CalloutRow(item = item, index = idx)
    }
}

/**
 * Lays out the bottom controls under the scrolling body, so they stay outside the scroll area and
 * remain visible when the body is cut short.
 */
@Composable
private fun WhatsNewControls(
    content: WhatsNewContent,
    onPrimary: (() -> Unit)?,
    onDismiss: () -> Unit,
    onLink: (() -> Unit)?,
) {
    Spacer(modifier = Modifier.height(spacing.spaceMd))
    // With no onPrimary, the primary button falls back to onDismiss, so the call-to-action always
    // does something.
    PrimaryButton(
        text = content.ctaText,
        onClick = onPrimary ?: onDismiss,
        modifier = Modifier.padding(horizontal = spacing.spaceMd),
        size = ButtonSize.Medium,
        fillWidth = true,
    )
    val linkText = content.linkText
    // The link appears only when both its text and its callback are present; if either is null,
    // the else branch adds a plain spacer so the card still has bottom padding.
    if (linkText != null && onLink != null) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = WhatsNewDimens.linkTopPadding,
                    bottom = WhatsNewDimens.linkBottomPadding,
                ),
            contentAlignment = Alignment.Center,
        ) {
            TertiaryButton(
                text = linkText,
                onClick = onLink,
                modifier = Modifier.offset(y = -WhatsNewDimens.linkOffsetUp),
                size = ButtonSize.Medium,
            )
        }
    } else {
        Spacer(modifier = Modifier.height(spacing.spaceMd))
    }
}

@Composable
fun WhatsNewModal(
    content: WhatsNewContent?,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    heroImage: Painter? = null,
    heroBackground: Painter? = null,
    heroDescription: String? = null,
    heroAspectRatio: Float = 1.4351465f,
    onPrimary: (() -> Unit)? = null,
    onLink: (() -> Unit)? = null,
) {
    // With null content, nothing is composed at all, not even the Dialog, so callers can pass null
    // to hide the modal.
    if (content == null) return

    val closeFocusRequester = remember { FocusRequester() }
    // Set to true by the close button once it has been positioned. Before that, requestFocus would
    // have no laid-out target.
    val isTalkBackActive = remember { androidx.compose.runtime.mutableStateOf(false) }
    val context = LocalContext.current

    // Keyed on the flag, this effect runs once at first composition (flag false, does nothing) and
    // once more when it flips to true. Later writes of true do not restart it. runCatching absorbs
    // a failure of requestFocus instead of crashing.
    LaunchedEffect(isTalkBackActive.value) {
        if (isTalkBackActive.value && isAccessibilityTouchEnabled(context)) {
            runCatching { closeFocusRequester.requestFocus() }
        }
    }

    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        val scrimAlpha = GoodreadsTheme.colors.scrim.alpha
        // The Compose view inside a Dialog has a parent that implements DialogWindowProvider. The
        // safe cast gives null elsewhere, such as in previews, and every window call below is
        // skipped in that case.
        val dialogWindow = (LocalView.current.parent as? DialogWindowProvider)?.window

        // The platform dim behind the dialog uses the theme scrim's alpha. It is reapplied
        // whenever the window or that alpha changes.
        DisposableEffect(dialogWindow, scrimAlpha) {
            dialogWindow?.setDimAmount(scrimAlpha)
            onDispose {}
        }

        // Lets the dialog window cover the whole screen, including the display cutout.
        DisposableEffect(dialogWindow) {
            val window = dialogWindow ?: return@DisposableEffect onDispose {}
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
            )
            val attrs = window.attributes
            attrs.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // On R and later, clearing the fit-insets types stops the window from shrinking to
            // avoid system bars. Older versions get the same edge-to-edge layout from
            // FLAG_LAYOUT_NO_LIMITS below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                attrs.setFitInsetsTypes(0)
            }
            // Window attributes are applied only when reassigned, so the cutout and insets changes
            // made on attrs take effect here.
            window.attributes = attrs
            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
            onDispose {}
        }

        // A full-screen tap target drawn under the card. Taps that reach it dismiss the modal,
        // with no ripple. Clearing its semantics keeps screen readers from announcing an unlabeled
        // clickable area.
        val scrimInteractionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .testTag("WhatsNewModalScrim")
                .clearAndSetSemantics {}
                .clickable(
                    interactionSource = scrimInteractionSource,
                    indication = null,
                    onClick = onDismiss,
                ),
        )

        val isPreview = LocalInspectionMode.current
        // In inspection mode the card starts fully opaque, so static previews show it. At runtime
        // it starts at 0 and the effect below fades it in once.
        val scrimAlphaAnim = remember { Animatable(if (isPreview) 1f else 0f) }
        LaunchedEffect(Unit) {
            scrimAlphaAnim.animateTo(targetValue = 1f)
        }

        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { alpha = scrimAlphaAnim.value }
                .windowInsetsPadding(WindowInsets.safeDrawing)
                .padding(vertical = spacing.spaceMd),
            contentAlignment = Alignment.Center,
        ) {
            // Worked example: with maxHeight 800dp and spaceMd 16dp, the card may be at most 768dp
            // tall.
            val availableHeight = maxHeight - spacing.spaceMd * 2f
            val maxCardHeight = availableHeight

            Surface(
                modifier = modifier
                    .fillMaxWidth()
                    .cardShadow(
                        cornerRadius = spacing.cornerRadiusDefault,
                        fillColor = WhatsNewDimens.cardColor,
                    )
                    .heightIn(max = maxCardHeight)
                    .testTag("WhatsNewModalCard"),
                shape = RoundedCornerShape(spacing.cornerRadiusDefault),
                color = WhatsNewDimens.cardColor,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    HeroArea(
                        heroImage = heroImage,
                        heroBackground = heroBackground,
                        heroDescription = heroDescription,
                        aspectRatio = heroAspectRatio,
                        heroOverlay = {
                            CloseButton(
                                description = stringResource(R.string.AA),
                                onClick = onDismiss,
                                focusRequester = closeFocusRequester,
                                onPositioned = { isTalkBackActive.value = true },
                                modifier = Modifier.align(Alignment.TopEnd),
                            )
                        },
                    )

                    // The Column's scope is passed in explicitly because the weight modifier is
                    // only available inside a ColumnScope.
                    BodyScrollRegion(this) {
                        WhatsNewBody(content = content)
                    }

                    WhatsNewControls(
                        content = content,
                        onPrimary = onPrimary,
                        onDismiss = onDismiss,
                        onLink = onLink,
                    )
                }
            }
        }
    }
}

/**
 * Draws a filled rounded rectangle with a platform shadow layer directly on the native canvas
 * behind the content. The shadow's blur radius comes from a sigma that is half of cardShadowBlur.
 */
private fun Modifier.cardShadow(
    cornerRadius: Dp,
    fillColor: Color,
): Modifier = this.drawBehind {
    val slSigma = WhatsNewDimens.cardShadowBlur.toPx() / 2f
    val paint = Paint().asFrameworkPaint().apply {
        isAntiAlias = true
        color = fillColor.toArgb()
        // Shadow layer radius derived from the blur, never negative.
        setShadowLayer(
            ((slSigma - 0.5f) / 0.57735f).coerceAtLeast(0f),
            0f,
            WhatsNewDimens.cardShadowOffsetY.toPx(),
            WhatsNewDimens.cardColor.toArgb(),
        )
    }
    drawContext.canvas.nativeCanvas.apply {
        val r = cornerRadius.toPx()
        drawRoundRect(0f, 0f, size.width, size.height, r, r, paint)
    }
}

/**
 * Returns false when the accessibility service cannot be obtained. Otherwise it returns true only
 * if accessibility is enabled and touch exploration is on.
 */
fun isAccessibilityTouchEnabled(context: Context): Boolean {
    val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        ?: return false
    return manager.isEnabled && manager.isTouchExplorationEnabled
}

@Composable
fun rememberWhatsNewDefaultHeroPlaceholder(): Painter =
    painterResource(R.drawable.y2)

/**
 * Weight 1 with fill=false lets the body take only the height it needs. When the card reaches its
 * height cap, the body shrinks and scrolls, so the hero and controls keep their space.
 */
@Composable
private fun BodyScrollRegion(
    scope: ColumnScope,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = with(scope) { Modifier.weight(1f, fill = false) }
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        content()
    }
}

/**
 * Stacks its layers in draw order: the background, then the hero image on top, then the overlay.
 * Without any hero painter, the box has no aspect ratio and sizes to its children.
 */
@Composable
private fun HeroArea(
    heroImage: Painter?,
    heroBackground: Painter?,
    heroDescription: String?,
    aspectRatio: Float,
    heroOverlay: (@Composable BoxScope.() -> Unit)?,
) {
    val hasHero = heroImage != null || heroBackground != null
    // A blank description becomes null, so the hero image is treated as decorative rather than
    // announced as empty text.
    val description = heroDescription?.takeIf { it.isNotBlank() }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (hasHero) Modifier.aspectRatio(aspectRatio) else Modifier)
            .clip(
                androidx.compose.foundation.shape.RoundedCornerShape(
                    topStart = spacing.cornerRadiusDefault,
                    topEnd = spacing.cornerRadiusDefault,
                ),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        if (heroBackground != null) {
            Image(
                painter = heroBackground,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().aspectRatio(aspectRatio),
                contentScale = androidx.compose.ui.layout.ContentScale.Crop,
            )
        }
        if (heroImage != null) {
            Image(
                painter = heroImage,
                contentDescription = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(aspectRatio)
                    .testTag("WhatsNewModalHero"),
                contentScale = androidx.compose.ui.layout.ContentScale.Crop,
            )
        }
        // With no overlay and no hero, a spacer the height of the close button plus its padding on
        // both sides keeps the box from collapsing to zero height.
        if (heroOverlay != null) {
            heroOverlay()
        } else if (!hasHero) {
            Spacer(
                modifier = Modifier.height(
                    WhatsNewDimens.closeTouchTarget +
                        WhatsNewDimens.closeButtonPadding * 2,
                ),
            )
        }
    }
}

/**
 * Draws one callout as an icon and wrapping text. Its semantics are replaced so the row is read as
 * a single unit.
 */
@Composable
private fun CalloutRow(
    item: WhatsNewCalloutItem,
    index: Int,
) {
    val onClick = item.onClick
    val defaultLabel = stringResource(R.string.Z)
    val accessibilityLabel = item.accessibilityLabel
    // The label falls back in order: a non-blank accessibility label, then non-blank text, then
    // the default string only if the row is clickable. Example: label "  ", text "Shelves", no
    // onClick gives "Shelves" as a plain description.
    val effectiveLabel = accessibilityLabel?.takeIf { it.isNotBlank() }
        ?: item.text.takeIf { it.isNotBlank() }
        ?: if (onClick != null) {
            defaultLabel
        } else {
            null
        }

    val semanticsModifier = when {
        // clearAndSetSemantics also removes the click action added by clickable, so the action is
        // re-declared here with the button role. Returning true reports the action as handled.
        effectiveLabel != null && onClick != null -> Modifier.clearAndSetSemantics {
            role = Role.Button
            contentDescription = effectiveLabel
            this.onClick(label = null) {
                onClick()
                true
            }
        }
        effectiveLabel != null -> Modifier.clearAndSetSemantics {
            contentDescription = effectiveLabel
        }
        else -> Modifier.clearAndSetSemantics {}
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacing.spaceMd)
            .testTag("WhatsNewModalCallout_$index")
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .then(semanticsModifier),
        horizontalArrangement = Arrangement.spacedBy(spacing.spaceXs),
        verticalAlignment = Alignment.Top,
    ) {
        // A custom painter is tinted with the theme's icon colour. Otherwise the row falls back to
        // the item's icon token, drawn at the same size.
        if (item.iconPainter != null) {
            Image(
                painter = item.iconPainter,
                contentDescription = null,
                modifier = Modifier.size(spacing.iconSizeMd),
                colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(
                    GoodreadsTheme.colors.iconPrimary,
                ),
            )
        } else {
            Icon(icon = item.icon, size = spacing.iconSizeMd)
        }
        Text(
            text = item.text,
            modifier = Modifier
                .weight(1f)
                .padding(top = WhatsNewDimens.calloutTextTopPadding),
            color = GoodreadsTheme.colors.textPrimary,
            style = TextStyle(
                fontFamily = FolioFonts.bodyFamily,
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp,
                lineHeight = 22.sp,
            ),
        )
    }
}

@Composable
private fun CloseButton(
    description: String,
    onClick: () -> Unit,
    focusRequester: FocusRequester,
    onPositioned: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier
            .padding(WhatsNewDimens.closeButtonPadding)
            .testTag("WhatsNewModalClose"),
        shape = CircleShape,
        color = GoodreadsTheme.colors.buttonSurface,
    ) {
        // Setting the minimum interactive size here makes the IconButton's touch target
        // closeTouchTarget, replacing the Material default.
        CompositionLocalProvider(
            LocalMinimumInteractiveComponentSize provides WhatsNewDimens.closeTouchTarget,
        ) {
            IconButton(
                onClick = onClick,
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .onGloballyPositioned { onPositioned() }
                    .semantics {
                        role = Role.Button
                        contentDescription = description
                    },
            ) {
                Icon(
                    icon = Icon.X24,
                    size = 20.dp,
                )
            }
        }
    }
}
