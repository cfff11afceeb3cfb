package com.selvivo.kindle.ui.socialshare.card

import androidx.annotation.WorkerThread
import java.io.File

/**
 * Renders and stages a social share card to a shareable file, generically over card kind.
 */
interface SocialShareCardStore {
    /**
     * Implementations may render bitmaps and write files, so callers must stay off the main
     * thread.
     */
    @WorkerThread
    fun <M : SocialShareCardModel> file(
        model: M,
        frame: SocialShareCardFrame,
        renderer: SocialShareCardRenderer<in M>,
    ): File
}
