package com.selvivo.kindle.ui.socialshare

import androidx.annotation.WorkerThread

/**
 * A share source: [load] produces what to share.
 */
interface SocialShareSource {
    /** The media type to share. Defaults to [SocialShareMedia.IMAGE]. */
    val media: SocialShareMedia get() = SocialShareMedia.IMAGE

    /** Returns the data to share. Runs off the main thread. */
    @WorkerThread
    suspend fun load(): SocialShareContent?
}
