package com.amazon.goodreads.folio.util

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.delay

/**
 * FocusRequester that can also move accessibility focus to its target.
 * Attach it with the folioFocusRequester() modifier.
 */
@Stable
class FolioFocusRequester {
  /**
   * Set by the attached node in onAttach and cleared on detach; null means no live target, so
   * performAccessibilityFocus returns false.
   */
  internal var targetNode: FolioFocusTargetNode? = null

  val focusRequester = FocusRequester()

  companion object {}

  fun findAccessibilityNodeId(view: View): Int? {
    // Only a Compose root view exposes a semantics owner; any other view yields null.
    val root = (view as? RootForTest)
      ?.semanticsOwner
      ?.unmergedRootSemanticsNode
      ?: return null
    // Depth-first walk of the unmerged tree, so a node merged into its parent is still found under
    // its own id.
    val stack = ArrayDeque(listOf(root))
    while (stack.isNotEmpty()) {
      val node = stack.removeLast()
      // Matches by identity, so one requester never picks up another's node.
      if (node.config.getOrNull(FolioFocusTargetKey) === this) return node.id
      stack.addAll(node.children)
    }
    return null
  }

  fun performAccessibilityFocus(): Boolean {
    val node = targetNode ?: return false
    val view = node.view() ?: return false
    val nodeId = findAccessibilityNodeId(view) ?: return false
    val provider = view.accessibilityNodeProvider ?: return false
    // Returns the provider's own result; every missing step above returns false instead.
    return provider.performAction(nodeId, AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
  }

  fun requestFocus() {
    try {
      focusRequester.requestFocus()
    } catch (_: IllegalStateException) {
      // Ignored when the focus requester cannot request focus.
    }
  }

  /** Waits 500 ms, then requests accessibility focus. */
  suspend fun requestAccessibilityFocus(): Boolean {
    // Cancelling the calling coroutine during this wait skips the focus action.
    delay(500)
    return performAccessibilityFocus()
  }
}

/**
 * Semantics property key carrying a [FolioFocusRequester] in the semantics tree, so that
 * [FolioFocusRequester.performAccessibilityFocus] can find its node and call ACTION_ACCESSIBILITY_FOCUS.
 */
val FolioFocusTargetKey = SemanticsPropertyKey<FolioFocusRequester>("FolioFocusTarget")

/**
 * Registers this composable's focus target with a [FolioFocusRequester]. Attach once to the
 * element you want focused. No-op when [requester] is null.
 */
fun Modifier.folioFocusRequester(requester: FolioFocusRequester?): Modifier = if (requester != null) {
  // The focus modifier serves input focus; the element adds the semantics entry used for
  // accessibility focus.
  focusRequester(requester.focusRequester).then(FolioFocusTargetElement(requester))
} else {
  this
}

/** Remembers a [FolioFocusRequester] that survives recomposition. */
@Composable
fun rememberFolioFocusRequester(): FolioFocusRequester = remember { FolioFocusRequester() }

private class FolioFocusTargetElement(
  private val requester: FolioFocusRequester,
) : ModifierNodeElement<FolioFocusTargetNode>() {
  override fun create() = FolioFocusTargetNode(requester)

  override fun update(node: FolioFocusTargetNode) {
    node.setRequester(requester)
  }

  /**
   * Equal only for the same requester instance, so update runs only when a different requester is
   * passed.
   */
  override fun equals(other: Any?): Boolean = other is FolioFocusTargetElement && other.requester === requester

  /**
   * Identity hash keeps hashCode consistent with the identity-based equals.
   */
  override fun hashCode(): Int = System.identityHashCode(requester)

  override fun InspectorInfo.inspectableProperties() {
    name = "folioFocusRequester"
  }
}
