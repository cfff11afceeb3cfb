/*
 * Adds a mutable expanded-or-collapsed flag to a truncated text container.
 */
package com.selvivo.kindle.ui.statecontainers

interface ExpandingTextContainer : TruncatedTextContainer {
    var isExpanded: Boolean
}
