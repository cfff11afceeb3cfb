package com.selvivo.kindle.ui.socialshare

import com.selvivo.kindle.ui.socialshare.sheet.SocialShareSheetState

/**
 * The coordinator's state. [sheet] non-null means the custom sheet is open with that state; null means
 * it is closed. [isPreparing] is reported to the host when it changes.
 */
data class SocialShareUiState(
    val isPreparing: Boolean = false,
    val sheet: SocialShareSheetState? = null,
)
