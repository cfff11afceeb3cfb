/*
 * Relays change events from an observed adapter to observingAdapter, so one adapter refreshes when
 * another changes. Range changes, inserts and removals pass their positions unshifted, so both
 * adapters must index items alike.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView

abstract class ForwardingAdapterObserver(private val observingAdapter: RecyclerView.Adapter<*>) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        observingAdapter.notifyDataSetChanged()
    }

    /**
     * Moves are not forwarded as moves; any move redraws the whole list.
     */
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        observingAdapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        observingAdapter.notifyItemRangeChanged(positionStart, itemCount)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        // The payload is passed on unchanged, so partial rebinds still work.
        observingAdapter.notifyItemRangeChanged(positionStart, itemCount, payload)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        observingAdapter.notifyItemRangeInserted(positionStart, itemCount)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        observingAdapter.notifyItemRangeRemoved(positionStart, itemCount)
    }

}
