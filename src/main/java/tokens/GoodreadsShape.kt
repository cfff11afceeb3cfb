package tokens

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The Folio corner shapes: small and default rounded corners, and a pill for buttons.
 */
@Immutable
data class GoodreadsShape(
    val small: Shape,
    val default: Shape,
    val pill: Shape,
)

fun defaultGoodreadsShape(): GoodreadsShape = GoodreadsShape(
    small = RoundedCornerShape(4.dp),
    default = RoundedCornerShape(8.dp),
    pill = RoundedCornerShape(50),
)
