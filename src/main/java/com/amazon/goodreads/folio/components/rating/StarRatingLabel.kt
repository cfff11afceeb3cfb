/*
 * Shows either a rated row or a plain unrated caption, chosen by whether the rating is positive.
 * The rated row shows the rating as text next to a clear button, and a tap, a key press on the
 * focused button or an accessibility custom action each call onClearRating. The button's focus
 * state is kept in local state, and a ring is drawn around it only while it has focus in keyboard
 * input mode. For accessibility the row merges its children into one description that joins the
 * rating and the clear label, while the visible text hides its own semantics.
 */
package com.amazon.goodreads.folio.components.rating

import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.InputModeManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import com.amazon.goodreads.folio.R
import com.amazon.goodreads.folio.components.icons.Icon
import com.amazon.goodreads.folio.components.rating.styles.StarRatingDimens
import com.amazon.goodreads.folio.components.rating.styles.getCaptionTextStyle
import com.amazon.goodreads.folio.theme.GoodreadsTheme
import com.amazon.goodreads.folio.util.formatRating
import java.util.Locale

/*
 * Shows the rating together with a clear-rating button when the rating is
 * above zero; otherwise shows the given label, or a default unrated text.
 */
@Composable
fun StarRatingLabel(
  rating: Float,
  onClearRating: () -> Unit,
  modifier: Modifier = Modifier,
  label: String? = null,
  style: TextStyle = defaultLabelTextStyle,
) {
  // Only a strictly positive rating counts as rated; zero, negative values and NaN (any comparison
  // with NaN is false) all show the unrated label.
  if (rating > 0f) {
    RatedLabel(
      rating = rating,
      onClearRating = onClearRating,
      style = style,
      modifier = modifier,
    )
  } else {
    // A null label falls back to the string resource.
    UnratedLabel(
      text = label ?: stringResource(id = R.string.star_rating_label_unrated),
      style = style,
      modifier = modifier,
    )
  }
}

@Composable
private fun RatedLabel(
  rating: Float,
  onClearRating: () -> Unit,
  style: TextStyle,
  modifier: Modifier = Modifier,
) {
  // The visible text always has two decimals in the default locale, so 4.5f shows as "4.50" (or
  // "4,50" where the comma is the decimal mark).
  val formattedRatingText: String = String.format(Locale.getDefault(), "%.2f", rating)
  val textContentDescription = stringResource(id = R.string.star_rating_label_rated, formattedRatingText)
  // The spoken rating is built with formatRating instead of the two-decimal format, so the
  // announced value can differ from the shown one.
  val a11yLabelForRatingWithValue: String = stringResource(id = R.string.star_rating_label_rated, formatRating(rating))
  val a11yLabelForClearRating = stringResource(id = R.string.star_rating_label_clear_rating)
  val ratedLabelContentDescription = "$a11yLabelForRatingWithValue. $a11yLabelForClearRating"
  val density: Density = LocalDensity.current
  // The icon scales with the text: a 16sp style gives 20 units here, a 32 unit button box and a 24
  // unit glyph.
  val iconSize = with(receiver = density) { (style.fontSize * 1.25f).toDp() }
  // Written only by onFocusChanged on the button box; it is read only for the focus ring colour.
  var clearIconFocused: Boolean by remember { mutableStateOf(value = false) }
  val inputModeManager: InputModeManager = LocalInputModeManager.current
  val focusRingColor: Color =
    if (clearIconFocused && inputModeManager.inputMode == InputMode.Keyboard) {
      GoodreadsTheme.colors.focusRing
    } else {
      Color.Transparent
    }
  Row(
    modifier = modifier
      .testTag(tag = "StarRatingLabelRated")
      .semantics(mergeDescendants = true) {
        // Replaces the merged children's text, so readers announce the rating and the clear hint
        // once.
        contentDescription = ratedLabelContentDescription
        // Returning true reports the action as handled to the accessibility service.
        customActions = listOf(
          CustomAccessibilityAction(label = a11yLabelForClearRating) { onClearRating() ; true },
        )
      },
    horizontalArrangement = Arrangement.spacedBy(StarRatingDimens.labelClearIconHorizontalGap),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    val textColor: Color = GoodreadsTheme.colors.labelTextColor
    Text(
      text = textContentDescription,
      style = style,
      color = textColor,
      modifier = Modifier.clearAndSetSemantics { } // Announced through the row's content description instead
    )

    // onFocusChanged sits before focusable so it sees that node's focus; the tap detector is keyed
    // on onClearRating so it restarts with a new callback.
    Box(
      modifier = Modifier
        .padding(StarRatingDimens.labelClearIconPadding)
        .size(size = (iconSize * 1.6f))
        .onFocusChanged { clearIconFocused = it.isFocused }
        .border(
          StarRatingDimens.labelClearFocusRingWidth,
          focusRingColor,
          shape = CircleShape,
        )
        .semantics(mergeDescendants = true) { }
        .focusable()
        .onKeyEvent { keyEvent ->
          if (keyEvent.type != KeyEventType.KeyDown) {
            // Non-KeyDown events pass through unconsumed, so each key press clears once.
            false
          } else {
            when (keyEvent.key) {
              // Enter, Space, Delete and Backspace all clear; other keys are left to other
              // handlers.
              Key.Enter, Key.NumPadEnter, Key.Spacebar, Key.Delete, Key.Backspace -> {
                onClearRating()
                true
              }
              else -> false
            }
          }
        }
        .pointerInput(onClearRating) { detectTapGestures(onTap = { onClearRating() }) }
        .testTag(tag = "ClearRatingIcon"),
      contentAlignment = Alignment.Center,
    ) {
      // Its description matches the custom action label.
      Icon(
        painter = painterResource(id = Icon.XCircle24.id),
        contentDescription = a11yLabelForClearRating,
        modifier = Modifier.size(size = iconSize * 1.2f),
        tint = GoodreadsTheme.colors.iconSecondary
      )
    }
  }
}

@Composable
private fun UnratedLabel(
  text: String,
  style: TextStyle,
  modifier: Modifier = Modifier,
) {
  // Uses the same text colour as the rated row but has no clear control.
  Text(
    text = text,
    style = style,
    color = GoodreadsTheme.colors.labelTextColor,
    modifier = modifier.testTag(tag = "StarRatingLabelUnrated")
  )
}

/**
 * Built once when the file is loaded and shared by every call that relies on the default style.
 */
private val defaultLabelTextStyle: TextStyle = getCaptionTextStyle()
