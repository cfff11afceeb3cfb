package com.selvivo.kindle.ui.socialshare

/**
 * Puts text on the clipboard.
 */
interface ClipboardWriter {
  /** Copies [text] to the clipboard under [label]. */
  fun copy(label: String, text: String)
}
