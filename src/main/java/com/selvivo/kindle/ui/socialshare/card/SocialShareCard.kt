package com.selvivo.kindle.ui.socialshare.card

import androidx.annotation.WorkerThread
import java.io.File

/**
 * A type-safe **pairing of a card [model] with the [renderer] that draws it**.
 *
 * [renderer] is `SocialShareCardRenderer<M>` and [model] is `M`, so the pair is statically bound: a
 * card cannot be built by mispairing one card kind's model with another kind's renderer. [stage]
 * then renders + caches that bound pair.
 *
 * Heterogeneous card kinds can be held as `SocialShareCard<*>`.
 */
class SocialShareCard<M : SocialShareCardModel>(
    val model: M,
    renderer: SocialShareCardRenderer<in M>,
    val description: String,
) {
    /** Safe narrowing from the contravariant constructor param to this card's renderer. */
    val renderer: SocialShareCardRenderer<M> = renderer

    /** Draws this card's exact [model]/[renderer] pair into a cached PNG for [frame] via [store]. */
    @WorkerThread
    fun stage(store: SocialShareCardStore, frame: SocialShareCardFrame): File = store.file(model, frame, renderer)
}
