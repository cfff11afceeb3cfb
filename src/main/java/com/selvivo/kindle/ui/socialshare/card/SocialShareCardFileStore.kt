package com.selvivo.kindle.ui.socialshare.card

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.VisibleForTesting
import java.io.File
import java.io.IOException

/**
 * Stages rendered cards as files under `share_cards/` in the cache directory.
 *
 * File names are `share_card_<templateSlug>_<frameType>_<cacheKey>.png`, so an existing non-empty
 * file for the same card is reused. A card is written to a temp file first and then renamed into
 * place, so a reader never sees a partial PNG.
 *
 * Successful stagings prune older `share_card_<templateSlug>_*.png` files beyond
 * [SocialShareCardRenderer.maxStagedCards], and remove staging temp files older than
 * [ABANDONED_STAGING_AGE_MS].
 */
class SocialShareCardFileStore(private val cacheDirectory: () -> File) : SocialShareCardStore {

    constructor(context: Context) : this({ context.applicationContext.cacheDir })

    /**
     * Removes staging temp files older than [ABANDONED_STAGING_AGE_MS]. The age limit keeps a temp
     * file that is still being written from being deleted.
     */
    private fun staging(directory: File) {
        val cutoff = System.currentTimeMillis() - ABANDONED_STAGING_AGE_MS
        directory.listFiles { file -> file.name.startsWith(TEMP_PREFIX) && file.lastModified() < cutoff }
            ?.forEach { it.delete() }
    }

    /** Renders (or reuses) the card described by [model] for the frame [frame] with [renderer]. */
    override fun <M : SocialShareCardModel> file(
        model: M,
        frame: SocialShareCardFrame,
        renderer: SocialShareCardRenderer<in M>,
    ): File {
        val directory = stagingDirectory()
        val target = File(directory, fileName(model, frame, renderer))
        // A zero-length file counts as absent and is rendered again. Touching lastModified makes a
        // reused card newest, so pruning does not delete it.
        if ((target.isFile) && (target.length() > 0)) {
            target.setLastModified(System.currentTimeMillis())
            return target
        }
        // The bitmap is created before the try, so if allocation fails there is nothing to recycle
        // or delete.
        val bitmap = newFrameBitmap(frame)
        // Declared outside the try so the finally can remove the temp file once it exists.
        var temporaryFile: File? = null
        try {
            // The temp file is created in the target directory so the rename stays within one
            // directory. Its name does not start with FILE_PREFIX, so pruning never matches it.
            temporaryFile = File.createTempFile(TEMP_PREFIX, TEMP_SUFFIX, directory)
            renderer.draw(Canvas(bitmap), model, frame)
            temporaryFile.outputStream().use { output ->
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY_IGNORED, output)) {
                    throw IOException("Could not encode the share card")
                }
            }
            publish(temporaryFile, target)
        } finally {
            bitmap.recycle()
            // After a successful rename the temp path no longer exists, so this only removes
            // leftovers from a failed render or encode.
            temporaryFile?.delete()
        }
        // Pruning and the temp sweep run only after a successful publish, because any exception
        // above skips them.
        pruneOwnAppCards(directory, renderer.templateSlug, renderer.maxStagedCards, keep = target)
        this.staging(directory)
        return target
    }

    /** Moves [staging] onto [target]; an already existing non-empty [target] also counts as published. */
    @Throws(IOException::class)
    private fun publish(staging: File, target: File) {
        // If the rename fails but a concurrent staging of the same card already placed a non-empty
        // file, that file is used.
        if (staging.renameTo(target)) return
        if (!target.isFile || target.length() <= 0L) {
            throw IOException("Could not stage the share card")
        }
    }

    @VisibleForTesting
    internal fun newFrameBitmap(frame: SocialShareCardFrame) =
        try {
            // ARGB_8888 needs 4 bytes per pixel, so STORY takes 1080×1920×4 = 8,294,400 bytes.
            // RGB_565 halves that and drops alpha.
            Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888)
        } catch (e: OutOfMemoryError) {
            Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.RGB_565)
        }

    @Throws(IOException::class)
    private fun stagingDirectory(): File {
        val directory = File(cacheDirectory(), DIRECTORY_NAME)
        // mkdirs can return false when another thread created the directory first, so isDirectory
        // is checked again.
        if (!directory.isDirectory && !directory.mkdirs() && !directory.isDirectory) {
            throw IOException("Could not create the share card directory")
        }
        return directory
    }

    /**
     * Keeps only the latest [maxStagedCards] of the `share_card_<templateSlug>_*.png` files,
     * deleting the rest. [keep] is the file just written and is never deleted.
     */
    private fun pruneOwnAppCards(directory: File, templateSlug: String, maxStagedCards: Int, keep: File) {
        val prefix = "$FILE_PREFIX$templateSlug$SEPARATOR"
        val existing = directory.listFiles { file ->
            file.isFile && file.name.startsWith(prefix) && file.name.endsWith(FILE_SUFFIX)
        } ?: return
        // With maxStagedCards 8 and 10 matching files, the 2 oldest are deleted. [keep] is
        // excluded in case its timestamp sorts past the cut.
        if (existing.size <= maxStagedCards) return
        // Newest first; skip the latest [maxStagedCards] and delete the older ones.
        existing.sortedByDescending { it.lastModified() }
            .drop(maxStagedCards)
            .filterNot { it == keep }
            .forEach { it.delete() }
    }

    companion object {
        @VisibleForTesting
        internal const val FILE_PREFIX = "share_card_"
        const val DIRECTORY_NAME = "share_cards"
        @VisibleForTesting
        internal const val TEMP_PREFIX = ".staging_"
        private const val TEMP_SUFFIX = ".tmp"
        /**
         * One minute, long enough for an in-progress render to finish before its temp file can be
         * swept.
         */
        private const val ABANDONED_STAGING_AGE_MS = 60_000L
        private const val FILE_SUFFIX = ".png"
        /**
         * PNG is lossless, so compress ignores the quality value.
         */
        private const val PNG_QUALITY_IGNORED = 100
        private const val SEPARATOR = "_"

        @VisibleForTesting
        internal fun fileName(
            model: SocialShareCardModel,
            frame: SocialShareCardFrame,
            renderer: SocialShareCardRenderer<*>,
        ) = "$FILE_PREFIX${renderer.templateSlug}$SEPARATOR${frame.type}$SEPARATOR${model.cacheKey}$FILE_SUFFIX"
    }
}
