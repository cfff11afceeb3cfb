package com.selvivo.kindle.ui.socialshare.sheet

import android.graphics.Bitmap
import androidx.annotation.StringRes
import com.selvivo.kindle.ui.socialshare.SocialShareMedia
import com.selvivo.kindle.ui.socialshare.destination.InstalledShareApp

/** UI state of the social share sheet. */
sealed interface SocialShareSheetState {
    /**
     * Every state carries the title, so the sheet header can show the same text whether content is
     * loading, ready or failed.
     */
    val title: String

    /** Content for the sheet is still loading. */
    data class Loading(
        override val title: String,
        val media: SocialShareMedia = SocialShareMedia.IMAGE,
    ) : SocialShareSheetState

    /** The preview and the app list are ready. */
    data class Ready(
        override val title: String,
        val preview: Bitmap?,
        val previewDescription: String?,
        val apps: List<InstalledShareApp>,
        val offerCopyLink: Boolean,
    ) : SocialShareSheetState

    /** Loading failed; [message] is a string resource describing the failure. */
    data class Failed(
        override val title: String,
        @StringRes val message: Int,
    ) : SocialShareSheetState
}
