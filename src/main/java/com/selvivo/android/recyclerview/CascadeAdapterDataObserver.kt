/*
 * Relays each change notice from one RecyclerView adapter onto observingAdapter with the same
 * positions and counts, so both adapters need to index their items the same way.
 */
package com.selvivo.android.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * AdapterDataObserver that cascades data notifications onto another adapter.
 */
open class CascadeAdapterDataObserver(
        val observingAdapter: RecyclerView.Adapter<*>) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        observingAdapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        observingAdapter.notifyItemRangeChanged(positionStart, itemCount)
    }

    /**
     * The payload is passed through unchanged, so partial binds in the observing adapter still
     * receive it.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        observingAdapter.notifyItemRangeChanged(positionStart, itemCount, payload)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        observingAdapter.notifyItemRangeInserted(positionStart, itemCount)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        observingAdapter.notifyItemRangeRemoved(positionStart, itemCount)
    }

    /**
     * A move is reported as a full data set change rather than as a move at the same positions, so
     * every item is rebound.
     */
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        observingAdapter.notifyDataSetChanged()
    }
}
