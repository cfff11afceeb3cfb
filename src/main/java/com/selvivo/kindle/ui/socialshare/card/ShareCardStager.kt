package com.selvivo.kindle.ui.socialshare.card

import android.graphics.Bitmap
import androidx.annotation.WorkerThread
import java.io.File

/**
 * Stages a **typed** share card: renders it into a shareable PNG and decodes it to a small
 * in-memory preview. [StoreShareCardStager] is the real (cached) implementation.
 */
interface ShareCardStager {

    /**
     * Renders [card] into a cached PNG for [frame]. Heavy — call it on a background thread.
     */
    @WorkerThread
    fun stage(card: SocialShareCard<*>, frame: SocialShareCardFrame): File

    /**
     * Decodes a small in-memory preview of a staged card file; returns `null` if the file cannot be
     * decoded. Call it off the main thread.
     */
    @WorkerThread
    fun preview(file: File): Bitmap?
}
