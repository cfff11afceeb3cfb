/*
 * Lets Java and XML screens host Compose components, either by filling a caller's ComposeView or
 * by opening a full-screen Dialog that holds a bottom sheet. The button and star-rating setups
 * each replace the view's whole content. The star-rating setup also stores a counter in a view
 * tag, which requestRecomposition bumps to restart a focus effect, so it only works on a view
 * already set up by setupFolioStarRating. Each dialog builder attaches the activity as the
 * lifecycle and saved-state owner before showing, then routes sheet callbacks through a local
 * handled flag so the caller gets at most one closing outcome.
 */
@file:JvmName("FolioComponentBridge")

package com.amazon.goodreads.folio.bridge

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.amazon.goodreads.folio.R
import com.amazon.goodreads.folio.components.bottomsheet.BookSource
import com.amazon.goodreads.folio.components.bottomsheet.PrePublicationRatingSheet
import com.amazon.goodreads.folio.components.bottomsheet.ShelfOption
import com.amazon.goodreads.folio.components.bottomsheet.ThanksBottomSheet
import com.amazon.goodreads.folio.components.bottomsheet.BookSourcePickerSheet
import com.amazon.goodreads.folio.components.bottomsheet.ShelfPickerSheet
import com.amazon.goodreads.folio.components.buttons.ButtonIcon
import com.amazon.goodreads.folio.components.buttons.ButtonSize
import com.amazon.goodreads.folio.components.buttons.PrimaryButton
import com.amazon.goodreads.folio.components.buttons.SecondaryButton
import com.amazon.goodreads.folio.components.icons.Icon
import com.amazon.goodreads.folio.components.rating.StarRatingBottomSheet
import com.amazon.goodreads.folio.components.rating.StarRatingContent
import com.amazon.goodreads.folio.components.rating.StarRatingLabel
import com.amazon.goodreads.folio.theme.GoodreadsTheme
import java.util.function.Consumer
import kotlinx.coroutines.delay

// Wires Java/XML screens to the Folio Compose components.
// [Consumer] and [Runnable] arguments adapt Java callbacks to the Compose callback slots.

private val SMALL_SPACING = 4.dp
/**
 * Star size used by the short setupFolioStarRating overload.
 */
private val STAR_SIZE = 44.dp
/**
 * Passed as dimAlpha to StarRatingContent.
 */
private val DIM_ALPHA = 0.25f

/**
 * A ComposeView looks up its lifecycle and saved-state owners through the view tree. A Dialog's
 * window is not part of the activity's tree, so composition fails on attach unless the owners are
 * set on the dialog's decor view first.
 */
private fun attachLifecycleOwners(window: android.view.Window, context: Context) {
    // The safe cast means any context that is not itself a ComponentActivity fails here at once,
    // including a wrapper around one.
    val owner = context as? ComponentActivity
        ?: throw IllegalStateException(
            "Folio dialog requires a ComponentActivity context, but received ${context::class.java.name}",
        )
    val decorView = window.decorView
    decorView.setViewTreeLifecycleOwner(owner)
    decorView.setViewTreeSavedStateRegistryOwner(owner)
}

fun requestRecomposition(composeView: ComposeView) {
    // Returns silently when the view has no counter, for example when setupFolioStarRating was
    // never called on it. Each increment changes the LaunchedEffect key, so 0 to 1 starts the
    // focus effect and 1 to 2 restarts it.
    val counter = composeView.getTag(R.id.folio_recomposition_counter) as? MutableIntState ?: return
    counter.intValue = counter.intValue + 1
}

/**
 * Both icons null gives null, meaning the button has no icon.
 */
private fun buildButtonIcon(leadingIcon: Icon?, trailingIcon: Icon?): ButtonIcon? {
    return when {
        leadingIcon != null && trailingIcon != null -> ButtonIcon.LeadingAndTrailing(leadingIcon, trailingIcon)
        leadingIcon != null -> ButtonIcon.Leading(leadingIcon)
        trailingIcon != null -> ButtonIcon.Trailing(trailingIcon)
        else -> null
    }
}

@JvmOverloads
fun setupFolioPrimaryButton(
    composeView: ComposeView,
    text: String,
    onClick: Runnable,
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.Medium,
    leadingIcon: Icon? = null,
    trailingIcon: Icon? = null,
    loading: Boolean = false,
    keepContentWhenLoading: Boolean = false,
) {
    // Built outside setContent, so the composable sees one fixed icon value.
    val buttonIcon = buildButtonIcon(leadingIcon, trailingIcon)
    composeView.setContent {
        GoodreadsTheme {
            PrimaryButton(
                text = text,
                onClick = { onClick.run() },
                enabled = enabled,
                size = size,
                icon = buttonIcon,
                isLoading = loading,
            )
        }
    }
}

@JvmOverloads
fun setupFolioSecondaryButton(
    composeView: ComposeView,
    text: String,
    onClick: Runnable,
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.Medium,
    leadingIcon: Icon? = null,
    trailingIcon: Icon? = null,
    loading: Boolean = false,
    keepContentWhenLoading: Boolean = false,
) {
    // Same flow as the primary button; only the composable differs.
    val buttonIcon = buildButtonIcon(leadingIcon, trailingIcon)
    composeView.setContent {
        GoodreadsTheme {
            SecondaryButton(
                text = text,
                onClick = { onClick.run() },
                enabled = enabled,
                size = size,
                icon = buttonIcon,
                isLoading = loading,
            )
        }
    }
}

@JvmOverloads
fun setupFolioStarRating(
    composeView: ComposeView,
    initialRating: Float,
    onRatingChanged: Consumer<Float>,
    onClearRating: Runnable,
    starSize: Dp,
    showLabel: Boolean = true,
    suppressFillOnTapAndDrag: Boolean = false,
) {
    // Disposing first drops the previous composition and its remembered rating. A repeated setup
    // then starts from the new initialRating and the new counter.
    composeView.disposeComposition()
    val recompositionCounter = mutableIntStateOf(0)
    // Replacing the tag ties later requestRecomposition calls to this setup's counter only.
    composeView.setTag(R.id.folio_recomposition_counter, recompositionCounter)
    composeView.setContent {
        GoodreadsTheme {
            // Keyed on initialRating. It holds the live tap or drag value, while onRatingChanged
            // only fires when the gesture finishes.
            var rating by remember(initialRating) { mutableFloatStateOf(initialRating) }
            val starsFocusRequester = remember { FocusRequester() }
            // Reading intValue here makes this composition observe the counter, so an increment
            // gives LaunchedEffect a new key.
            val recompositeKey = recompositionCounter.intValue
            var focusStar by remember { mutableStateOf(false) }

            // Each requestRecomposition call briefly moves focus to the rating and puts it first in traversal order.
            LaunchedEffect(recompositeKey) {
                // The first composition has key 0, so the rating does not take focus just by being
                // set up.
                if (recompositeKey <= 0) {
                    return@LaunchedEffect
                }
                focusStar = true
                // Setting focusStar and then suspending lets a recomposition apply the traversal
                // change before focus is requested.
                delay(100L)
                try {
                    // requestFocus throws when its modifier is not attached. The error is
                    // swallowed so the effect still reaches the reset below.
                    starsFocusRequester.requestFocus()
                } catch (_: Exception) {
                }
                // A new requestRecomposition during this wait cancels this coroutine and starts
                // another. focusStar then stays true until 2100 ms after the latest request.
                delay(2000L)
                focusStar = false
            }

            // When suppressFillOnTapAndDrag is true, the stars keep showing the current rating
            // during a gesture. onRatingChanged still receives the finished value.
            StarRatingContent(
                rating = rating,
                onRatingChange = { if (!suppressFillOnTapAndDrag) rating = it },
                onRatingChangeFinished = { onRatingChanged.accept(it) },
                dimAlpha = DIM_ALPHA,
                enabled = true,
                starSize = starSize,
                includeSelectionSemantics = false,
                showLabel = showLabel,
            ) {
                Spacer(modifier = Modifier.height(SMALL_SPACING))
                StarRatingLabel(
                    rating = rating,
                    onClearRating = {
                        rating = 0f
                        onClearRating.run()
                    },
                    modifier = Modifier
                        .semantics {
                            // An index of -1 orders the label before siblings at the default index
                            // of 0.
                            if (focusStar) {
                                traversalIndex = -1f
                            }
                        }
                        .focusRequester(starsFocusRequester)
                        .focusable(),
                )
            }
        }
    }
}

@JvmOverloads
fun setupFolioStarRating(
    composeView: ComposeView,
    initialRating: Float,
    onRatingChanged: Consumer<Float>,
    onClearRating: Runnable,
    suppressTapFill: Boolean = false,
) {
    // suppressTapFill maps to suppressFillOnTapAndDrag, and the label is always shown.
    setupFolioStarRating(
        composeView = composeView,
        initialRating = initialRating,
        onRatingChanged = onRatingChanged,
        onClearRating = onClearRating,
        starSize = STAR_SIZE,
        showLabel = true,
        suppressFillOnTapAndDrag = suppressTapFill,
    )
}

/**
 * The returned dialog is already showing. Selecting, pressing back and dismissing the sheet are
 * the three outcomes that reach the caller.
 */
fun showFolioBookSourcePickerDialog(
    context: Context,
    sources: List<BookSource>,
    selectedSource: BookSource?,
    onSourceSelected: Consumer<BookSource>,
    onDismiss: Runnable,
    onFinished: Runnable?,
): android.app.Dialog {
    // A translucent window with no title bar leaves only the Compose sheet visible.
    val dialog = android.app.Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
    val composeView = ComposeView(context)
    dialog.setContentView(composeView)

    // This must run before show(), because the ComposeView composes when it attaches.
    attachLifecycleOwners(dialog.window!!, context)

    // Only the first callback of the dialog is delivered.
    var handled = false
    // The dialog closes before onSourceSelected runs, so a callback that opens another dialog does
    // so after this one is gone.
    fun selectSourceOnce(source: BookSource) {
        if (handled) {
            return
        }
        handled = true
        dialog.dismiss()
        onSourceSelected.accept(source)
    }
    // Wired to onBack. The first call runs onFinished, or onDismiss when onFinished is null. A
    // later call only dismisses again, ignoring any error from a repeated dismiss.
    fun dismissWithFallback() {
        if (handled) {
            try {
                dialog.dismiss()
            } catch (_: Exception) {
            }
        } else {
            handled = true
            dialog.dismiss()
            (onFinished ?: onDismiss).run()
        }
    }
    // Unlike back, a plain dismiss always reports through onDismiss.
    fun cancelOnce() {
        if (handled) {
            return
        }
        handled = true
        dialog.dismiss()
        onDismiss.run()
    }

    composeView.setContent {
        GoodreadsTheme {
            BookSourcePickerSheet(
                sources = sources,
                selectedSource = selectedSource,
                onSourceSelected = ::selectSourceOnce,
                onBack = ::dismissWithFallback,
                onDismiss = ::cancelOnce,
            )
        }
    }
    dialog.show()
    return dialog
}

/**
 * Only dismissal is guarded here. The shelf, source, submit and guidelines callbacks pass straight
 * through, can fire repeatedly, and leave the dialog open.
 */
fun showFolioPrePublicationRatingDialog(
    context: Context,
    rating: Float,
    selectedShelf: ShelfOption?,
    selectedSource: BookSource?,
    onChooseShelf: Runnable,
    onChooseSource: Runnable,
    onSubmit: Runnable,
    onGuidelines: Runnable,
    onDismiss: Runnable,
): android.app.Dialog {
    val dialog = android.app.Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
    val composeView = ComposeView(context)
    dialog.setContentView(composeView)

    attachLifecycleOwners(dialog.window!!, context)

    var handled = false
    // The first call closes the dialog and runs onDismiss. Later calls only dismiss again.
    fun dismissOnce() {
        if (handled) {
            try {
                dialog.dismiss()
            } catch (_: Exception) {
            }
        } else {
            handled = true
            dialog.dismiss()
            onDismiss.run()
        }
    }

    composeView.setContent {
        GoodreadsTheme {
            PrePublicationRatingSheet(
                rating = rating,
                shelfSelection = selectedShelf,
                sourceSelection = selectedSource,
                onChooseShelf = { onChooseShelf.run() },
                onChooseSource = { onChooseSource.run() },
                onSubmit = { onSubmit.run() },
                onGuidelines = { onGuidelines.run() },
                onDismiss = ::dismissOnce,
            )
        }
    }
    dialog.show()
    return dialog
}

/**
 * Confirm, clear and dismiss share one flag, so exactly one of onConfirm, onClear or onDismiss can
 * run.
 */
fun showFolioRatingDialog(
    context: Context,
    rating: Float,
    onConfirm: Consumer<Float>,
    onClear: Runnable,
    onDismiss: Runnable,
): android.app.Dialog {
    val dialog = android.app.Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
    val composeView = ComposeView(context)
    dialog.setContentView(composeView)

    attachLifecycleOwners(dialog.window!!, context)

    var handled = false
    // Receives the chosen value, closes the dialog, then hands the value to onConfirm.
    fun submitRating(value: Float) {
        if (handled) {
            return
        }
        handled = true
        dialog.dismiss()
        onConfirm.accept(value)
    }
    // Clearing closes the dialog and reports through onClear, not onDismiss.
    fun cancelRating() {
        if (handled) {
            return
        }
        handled = true
        dialog.dismiss()
        onClear.run()
    }
    // Repeated calls after any outcome only dismiss again and ignore errors.
    fun dismissOnce() {
        if (handled) {
            try {
                dialog.dismiss()
            } catch (_: Exception) {
            }
        } else {
            handled = true
            dialog.dismiss()
            onDismiss.run()
        }
    }

    composeView.setContent {
        GoodreadsTheme {
            StarRatingBottomSheet(
                currentRatingAligned = rating,
                onConfirm = ::submitRating,
                onClear = ::cancelRating,
                onDismiss = ::dismissOnce,
            )
        }
    }
    dialog.show()
    return dialog
}

/**
 * Same flow as the book source picker. The sheet's onDismissed gets the fallback path, and
 * onDismiss gets the plain cancel.
 */
fun showFolioShelfPickerDialog(
    context: Context,
    shelves: List<ShelfOption>,
    selectedShelf: ShelfOption?,
    onShelfSelected: Consumer<ShelfOption>,
    onDismiss: Runnable,
    onFinished: Runnable?,
): android.app.Dialog {
    val dialog = android.app.Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
    val composeView = ComposeView(context)
    dialog.setContentView(composeView)

    attachLifecycleOwners(dialog.window!!, context)

    // Only the first callback of the dialog is delivered.
    var handled = false
    // Closes first, then reports the chosen shelf.
    fun selectShelfOnce(shelf: ShelfOption) {
        if (handled) {
            return
        }
        handled = true
        dialog.dismiss()
        onShelfSelected.accept(shelf)
    }
    // The first call runs onFinished if given, otherwise onDismiss.
    fun dismissWithFallback() {
        if (handled) {
            try {
                dialog.dismiss()
            } catch (_: Exception) {
            }
        } else {
            handled = true
            dialog.dismiss()
            (onFinished ?: onDismiss).run()
        }
    }
    // A no-op once any outcome has been handled.
    fun cancelOnce() {
        if (handled) {
            return
        }
        handled = true
        dialog.dismiss()
        onDismiss.run()
    }

    composeView.setContent {
        GoodreadsTheme {
            ShelfPickerSheet(
                shelves = shelves,
                selectedOption = selectedShelf,
                onShelfSelected = ::selectShelfOnce,
                onDismissed = ::dismissWithFallback,
                onDismiss = ::cancelOnce,
            )
        }
    }
    dialog.show()
    return dialog
}

/**
 * The dialog has a single outcome, guarded so onDismiss runs at most once.
 */
fun showFolioThanksDialog(context: Context, onDismiss: Runnable): android.app.Dialog {
    val dialog = android.app.Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
    val composeView = ComposeView(context)
    dialog.setContentView(composeView)

    attachLifecycleOwners(dialog.window!!, context)

    var handled = false
    // Later calls only dismiss again, ignoring errors.
    fun dismissOnce() {
        if (handled) {
            try {
                dialog.dismiss()
            } catch (_: Exception) {
            }
        } else {
            handled = true
            dialog.dismiss()
            onDismiss.run()
        }
    }

    composeView.setContent {
        GoodreadsTheme {
            ThanksBottomSheet(onDismiss = ::dismissOnce)
        }
    }
    dialog.show()
    return dialog
}
