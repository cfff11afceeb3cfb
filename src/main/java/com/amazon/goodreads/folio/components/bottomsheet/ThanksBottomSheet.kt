/*
 * Shows a bottom sheet that dismisses itself two seconds after it first appears, or sooner when
 * its close button is tapped. ThanksBottomSheet starts the timer and passes the same onDismiss
 * callback both to FolioBottomSheet and to the content's close button. The content is a
 * fixed-height Box holding a close button, a centered title and an illustration. The illustration
 * fades in and springs up from zero scale when it enters composition.
 */
package com.amazon.goodreads.folio.components.bottomsheet

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.amazon.goodreads.folio.R
import com.amazon.goodreads.folio.components.bottomsheet.styles.BottomSheetDimens
import com.amazon.goodreads.folio.components.bottomsheet.styles.title
import com.amazon.goodreads.folio.theme.GoodreadsTheme
import kotlinx.coroutines.delay

@Composable
fun ThanksBottomSheet(
  onDismiss: () -> Unit,
  modifier: Modifier = Modifier
) {
  // Dismiss the sheet automatically after two seconds
  val currentOnDismiss = rememberUpdatedState(onDismiss)
  // The Unit key runs this once each time the sheet enters composition. If the sheet leaves
  // composition before 2000 ms, the coroutine is cancelled and the timer never calls onDismiss.
  LaunchedEffect(Unit) {
    delay(2000)
    currentOnDismiss.value()
  }

  FolioBottomSheet(
    onDismiss,
    modifier,
    "ThanksBottomSheet"
  ) { ThanksSheetContent(onDismiss = onDismiss) }
}

@Composable
private fun ThanksSheetContent(
  onDismiss: () -> Unit,
  modifier: Modifier = Modifier
) {
  // Box draws its children in the order listed, so the illustration is painted above the title and
  // the button wherever they overlap. Each child sets its own align, which overrides the TopStart
  // default.
  Box(
    modifier = modifier
      .fillMaxWidth()
      .height(BottomSheetDimens.ThanksContentHeight)
      .testTag("ThanksSheetContent"),
    contentAlignment = Alignment.TopStart
  ) {
    ThanksCloseButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd))
    ThanksTitle(modifier = Modifier.align(Alignment.TopCenter))
    ThanksIllustration(modifier = Modifier.align(Alignment.TopCenter))
  }
}

@Composable
private fun ThanksTitle(modifier: Modifier = Modifier) {
  val title = stringResource(R.string.thanks_title)
  // The style is fully qualified because the local val named title shadows the imported title
  // style.
  Text(
    text = title,
    modifier = modifier
      .padding(top = BottomSheetDimens.ThanksTitleTopPad)
      .semantics { heading() },
    color = GoodreadsTheme.colors.titleText,
    textAlign = TextAlign.Center,
    style = com.amazon.goodreads.folio.components.bottomsheet.styles.title
  )
}

@Composable
private fun ThanksCloseButton(
  onClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  IconButton(
    onClick = onClick,
    modifier = modifier
      .padding(
        top = BottomSheetDimens.FloatingCloseTopPad,
        end = BottomSheetDimens.FloatingCloseEndPad
      )
      .sizeIn(
        minWidth = BottomSheetDimens.FloatingCloseTouchTarget,
        minHeight = BottomSheetDimens.FloatingCloseTouchTarget
      )
      .testTag("CloseButton")
  ) {
    Icon(
      imageVector = Icons.Filled.Close,
      contentDescription = null
    )
  }
}

@Composable
private fun ThanksIllustration(modifier: Modifier = Modifier) {
  // Pop-in animation for the thank you graphic
  val scale = remember { Animatable(0f) }
  val alpha = remember { Animatable(0f) }

  // The two effects run as separate coroutines, so the fade and the scale animate at the same time
  // instead of one after the other.
  LaunchedEffect(Unit) {
    alpha.animateTo(
      targetValue = 1f,
      animationSpec = spring(
        stiffness = Spring.StiffnessLow
      )
    )
  }

  LaunchedEffect(Unit) {
    // The medium-bouncy damping lets the scale briefly overshoot 1 before settling, while the fade
    // uses the default damping ratio.
    scale.animateTo(
      targetValue = 1f,
      animationSpec = spring(
        dampingRatio = Spring.DampingRatioMediumBouncy,
        stiffness = Spring.StiffnessLow
      )
    )
  }

  Image(
    painter = painterResource(R.drawable.v2),
    contentDescription = null,
    modifier = modifier
      .padding(
        top = BottomSheetDimens.ThanksImageTopPad
      )
      .size(
        width = BottomSheetDimens.ThanksImageWidth,
        height = BottomSheetDimens.ThanksImageHeight
      )
      .scale(scale.value)
      .alpha(alpha.value)
  )
}
