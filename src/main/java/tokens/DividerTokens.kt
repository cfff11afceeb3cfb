package tokens

import androidx.compose.ui.unit.Dp

/**
 * Sizes of the Folio divider line.
 */
object DividerTokens {
    /** Thickness of the line, the same as the default sizing's divider height. */
    val dividerHeight: Dp = DefaultSizing.dividerHeight
}
