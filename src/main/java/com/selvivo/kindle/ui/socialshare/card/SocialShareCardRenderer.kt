package com.selvivo.kindle.ui.socialshare.card

import android.graphics.Canvas
import androidx.annotation.WorkerThread

/**
 * Draws one **type** of social share card onto a [Canvas] for a given frame, reading everything it
 * lays out from its **typed** model.
 *
 * The [templateSlug] is part of every staged file's name, which lets cache pruning target only the
 * files of this card kind.
 */
interface SocialShareCardRenderer<in M : SocialShareCardModel> {
    /**
     * This forms the prune prefix, so two card kinds sharing a slug would prune each other's
     * files.
     */
    val templateSlug: String

    /**
     * The most staged PNGs to keep **for [templateSlug]**. Defaults to [DEFAULT_MAX_STAGED_CARDS].
     */
    val maxStagedCards: Int
        get() = DEFAULT_MAX_STAGED_CARDS

    /** Draws this card fully at [frame]'s dimensions, sourcing all content from [model]. */
    @WorkerThread
    fun draw(canvas: Canvas, model: M, frame: SocialShareCardFrame)

    companion object {
        // Pruning does nothing until a slug has more than this many files.
        const val DEFAULT_MAX_STAGED_CARDS = 8
    }
}
