package tokens

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The Folio spacing, icon, corner and border sizes. Spaces grow from xxs to 3xl.
 */
@Immutable
data class FolioSizing(
    val spaceXxs: Dp = 2.dp,
    val spaceXs: Dp = 4.dp,
    val spaceSm: Dp = 8.dp,
    val spaceMd: Dp = 12.dp,
    val spaceLg: Dp = 16.dp,
    val spaceXl: Dp = 24.dp,
    val space2xl: Dp = 32.dp,
    /** Also the minimum touch target. */
    val space3xl: Dp = 48.dp,
    val iconSizeMd: Dp = 24.dp,
    val iconPaddingDefault: Dp = 10.dp,
    val cornerRadiusSmall: Dp = 4.dp,
    val cornerRadiusDefault: Dp = 8.dp,
    val borderWidthDefault: Dp = 1.dp,
    val borderWidthFocus: Dp = 2.dp,
    val dividerHeight: Dp = 1.dp,
)

/** The sizes used when a theme is given none. */
val DefaultSizing = FolioSizing()

/** The sizing type under the name the theme's callers use. */
typealias GoodreadsSizing = FolioSizing
