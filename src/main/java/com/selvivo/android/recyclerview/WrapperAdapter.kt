package com.selvivo.android.recyclerview

import android.database.DataSetObserver
import android.view.ViewGroup
import android.widget.ListAdapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter that simply wraps and delegates to a ListAdapter.
 */
open class WrapperAdapter(private val adapter: ListAdapter) : RecyclerView.Adapter<ConcreteViewHolder>() {
    // This is an absolutely NON-THREADSAFE way of storing the ViewGroup when it's passed to
    // onCreateViewHolder(), but it's reliably available later when onBindViewHolder() is
    // called, so as to preserve the restriction that a ViewHolder's itemView was previously
    // inflated with this as its parent.
    private var parent: ViewGroup? = null

    // We store reported types of positions so we can best report to onCreateViewHolder with what
    // ViewType the user has requested a ViewHolder for.
    private val viewTypeToPositionMap = HashMap<Int, Int>(adapter.viewTypeCount)

    /**
     * Forwarding goes through DataSetObserver, so every change of the wrapped ListAdapter becomes
     * a full rebind here.
     */
    init {
        // Forward data set changes of the wrapped ListAdapter to this adapter's observers
        adapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                notifyDataSetChanged()
            }

            @Suppress("RedundantOverride")
            override fun onInvalidated() {
                // DataSetObserver's onInvalidated is a no-op so we need to pass through
                notifyDataSetChanged()
            }
        })
        setHasStableIds(adapter.hasStableIds())
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ConcreteViewHolder {
        this.parent = parent
        // A view type is only known once getItemViewType has recorded a position for it; otherwise
        // this lookup throws.
        val position = viewTypeToPositionMap[viewType]!!
        // We pass in null here because there is no view to recycle yet; onBindViewHolder()
        // passes the recycled view back to the ListAdapter.
        val view = adapter.getView(position, null, parent)

        return ConcreteViewHolder(view)
    }

    override fun onBindViewHolder(holder: ConcreteViewHolder, position: Int) {
        // Reference comparison: the ListAdapter must reuse the recycled view it was given.
        @Suppress("ReferenceEquality")
        if (adapter.getView(position, holder.itemView, parent) !== holder.itemView) {
            error("adapter didn't use the recycled view given to it")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val viewType = adapter.getItemViewType(position)
        // Only the most recent position for each view type is kept, which is enough to create a
        // view of that type.
        viewTypeToPositionMap[viewType] = position
        return viewType
    }

    override fun getItemId(position: Int): Long {
        return adapter.getItemId(position)
    }

    override fun getItemCount(): Int {
        return adapter.count
    }
}
