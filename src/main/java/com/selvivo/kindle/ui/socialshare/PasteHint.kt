package com.selvivo.kindle.ui.socialshare

/**
 * Shows a hint that copied content can be pasted.
 */
interface PasteHint {
  /** Shows the hint. */
  fun show()
}
