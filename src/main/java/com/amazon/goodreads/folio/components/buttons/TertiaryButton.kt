package com.amazon.goodreads.folio.components.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import com.amazon.goodreads.folio.theme.GoodreadsTheme

/**
 * Tertiary button - inline button with underline indicator. Color varies based on state: one color
 * by default, another on press or while loading, and a third when disabled.
 *
 * Uses [ButtonDimens] for all measurements.
 *
 * When only text (icon == null), underline is always shown in the content color. When with icon,
 * underline only shows on focus.
 *
 * @param text Button label text
 * @param onClick Click handler
 * @param modifier Modifier for the button
 * @param enabled Whether the button is enabled
 * @param size Button size
 * @param icon Optional leading icon
 * @param isLoading Whether the button is loading; disables interaction
 * @param fillWidth Whether the button should fill the available width
 */
@Composable
fun TertiaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.Medium,
    icon: ButtonIcon? = null,
    isLoading: Boolean = false,
    fillWidth: Boolean = false
) {
  // One interaction source is shared by clickable and the pressed/focused readers. Separate
  // sources would never report this button's presses.
  val interactionSource = remember { MutableInteractionSource() }
  val isPressed by interactionSource.collectIsPressedAsState()
  val isFocused by interactionSource.collectIsFocusedAsState()

  // Color logic:
  // - Disabled: disabled color
  // - Loading or pressed: pressed color
  // - Default: default content color
  val contentColor =
      if (!enabled) {
        // Disabled takes priority over loading and pressed, so a disabled loading button shows the
        // disabled color.
        GoodreadsTheme.colors.textDisabled
      } else if (isLoading || isPressed) {
        // Loading reuses the pressed color, so the button looks held down while it cannot be
        // clicked.
        GoodreadsTheme.colors.primaryPressed
      } else {
        GoodreadsTheme.colors.bodyText
      }
  // Show underline only when no icon or when focused
  val shouldShowUnderline = icon == null || isFocused

  // IntrinsicSize.Max gives the column the width of its widest child. The underline box uses
  // fillMaxWidth, so it spans exactly the text row and not the whole parent.
  Column(
      modifier =
          modifier
              .then(if (fillWidth) Modifier.fillMaxWidth() else Modifier.width(IntrinsicSize.Max))
              .then(
                  // Focus indicator: rounded border around the entire button
                  // Only show focus border when enabled and not loading
                  if (isFocused && enabled && !isLoading) {
                    // The focus border is applied before clickable and padding, so it wraps the
                    // padded hit area.
                    Modifier.border(
                        width = ButtonDimens.TertiaryFocusBorderWidth,
                        color = GoodreadsTheme.colors.focusRing,
                        shape = RoundedCornerShape(ButtonDimens.TertiaryFocusCornerRadius))
                  } else {
                    // An empty Modifier keeps the chain unchanged when no focus border is drawn.
                    Modifier
                  })
              .clickable(
                  interactionSource = interactionSource,
                  indication = null, // No ripple for tertiary
                  enabled = enabled && !isLoading,
                  role = Role.Button,
                  onClick = onClick)
              .padding(
                  top =
                      if (icon == null) ButtonDimens.TertiaryPaddingTopTextOnly
                      else ButtonDimens.TertiaryPaddingTopWithIcon,
                  bottom = ButtonDimens.TertiaryPaddingBottom)
              .testTag("button"),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Button content row (icon + text)
    ButtonContentRow(
        icon = icon, text = text, size = size, color = contentColor, isLoading = isLoading)

    // Underline - show for text-only, or when with icon and focused.
    if (shouldShowUnderline) {
      // The underline takes the current content color, so it follows the disabled, pressed and
      // loading states. With an icon, it appears only while focused.
      Spacer(modifier = Modifier.height(ButtonDimens.UnderlineGap))
      Box(
          modifier =
              Modifier.fillMaxWidth()
                  .height(ButtonDimens.UnderlineHeight)
                  .background(contentColor))
    }
  }
}
