package com.selvivo.kindle.ui.socialshare.card

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.VisibleForTesting
import java.io.File

/**
 * The real [ShareCardStager]: renders/caches a card via the injected [SocialShareCardStore] and
 * decodes a downsampled preview from its cached PNG.
 *
 * The last decoded preview is cached by file path, so previewing the same file again skips the
 * decode.
 */
class StoreShareCardStager @JvmOverloads constructor(
    private val store: SocialShareCardStore,
    private val previewMaxWidthPx: Int = PREVIEW_MAX_WIDTH_PX,
) : ShareCardStager {

    /**
     * Only one preview is held. Previewing a different file replaces it. Access is guarded by this
     * instance's monitor.
     */
    private var lastPreview: Pair<String, Bitmap>? = null

    override fun stage(card: SocialShareCard<*>, frame: SocialShareCardFrame): File = card.stage(store, frame)

    override fun preview(file: File): Bitmap? {
        // The decode runs outside the lock, so concurrent previews do not wait on each other. Two
        // threads may decode the same file, and the last one stored wins.
        synchronized(this) { lastPreview?.takeIf { it.first == file.path }?.let { return it.second } }
        return decode(file)?.also { bitmap ->
            synchronized(this) { lastPreview = file.path to bitmap }
        }
    }

    private fun decode(file: File): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        // A failed bounds decode, for a missing or non-image file, leaves outWidth non-positive.
        if (bounds.outWidth <= 0) return null
        val options = BitmapFactory.Options().apply {
            inSampleSize = sampleSizeFor(bounds.outWidth, previewMaxWidthPx)
        }
        return BitmapFactory.decodeFile(file.path, options)
    }

    companion object {
        // Default maximum width of a decoded preview.
        const val PREVIEW_MAX_WIDTH_PX = 540

        /**
         * The smallest power-of-two downsample factor that brings the decoded width to at most
         * [maxWidth].
         */
        @VisibleForTesting
        @Suppress("MagicNumber")
        internal fun sampleSizeFor(width: Int, maxWidth: Int): Int {
            var sampleSize = 1
            // For example, width 1080 with maxWidth 540 gives 2, because 1080/2 = 540 is no longer
            // above the limit.
            while (width / sampleSize > maxWidth) sampleSize *= 2
            return sampleSize
        }
    }
}
