package adsettings

import com.selvivo.kindle.utils.UserTargetingFetcher
import scrolling.ScrollPositionProvider

/**
 * What a book list needs to show a banner ad row: the user's ad targeting, the list's scroll
 * position (the ad row follows it) and the label of the list's source page.
 */
class AdSettings(
    val targetingFetcher: UserTargetingFetcher?,
    val scrollPositionProvider: ScrollPositionProvider,
    val sourceLabel: String?,
)
