/*
 * Publishes its FolioFocusRequester under FolioFocusTargetKey in semantics and keeps that
 * requester's targetNode pointing here while attached. onAttach sets the link, onDetach clears it,
 * and setRequester moves it to a new requester.
 */
package com.amazon.goodreads.folio.util

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class FolioFocusTargetNode(
  private var requester: FolioFocusRequester,
) : Modifier.Node(), SemanticsModifierNode, CompositionLocalConsumerModifierNode {
  fun view(): View? = if (isAttached) currentValueOf(LocalView) else null

  override fun SemanticsPropertyReceiver.applySemantics() {
    this[FolioFocusTargetKey] = requester
  }

  fun setRequester(newRequester: FolioFocusRequester) {
    if (newRequester === requester) return
    if (isAttached) {
      // Clears the link only if this node still owns it, so another node that has since claimed
      // that requester stays linked.
      if (requester.targetNode === this) requester.targetNode = null
      newRequester.targetNode = this
    }
    requester = newRequester
    // Re-runs applySemantics, because findAccessibilityNodeId matches the requester in semantics
    // by identity.
    invalidateSemantics()
  }

  override fun onAttach() {
    requester.targetNode = this
  }

  override fun onDetach() {
    if (requester.targetNode === this) requester.targetNode = null
  }
}
