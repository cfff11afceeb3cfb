/*
 * Wraps a ListAdapter as a RecyclerView adapter: count, ids and view types come straight from it,
 * and its getView both creates and refills views. getItemViewType records a position for each type
 * so onCreateViewHolder has one to build from.
 */
package app.adapters

import android.database.DataSetObserver
import android.view.ViewGroup
import android.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.HashMap

/**
 * Bridge from a ListAdapter to the RecyclerView.Adapter
 */
open class ListAdapterBridge(private val adapter: ListAdapter): RecyclerView.Adapter<ItemViewHolder>() {

    init {
        // Any change or invalidation refreshes the whole list.
        adapter.registerDataSetObserver(object: DataSetObserver() {
            override fun onChanged() {
                notifyDataSetChanged()
            }

            override fun onInvalidated() {
                notifyDataSetChanged()
            }
        })

        setHasStableIds(adapter.hasStableIds())
    }

    private var parent: ViewGroup? = null
    // Last position seen for each view type, used to create a view of that type
    private val viewTypeMap = HashMap<Int, Int>(adapter.viewTypeCount)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A ListAdapter that returns a new view instead of refilling this one triggers
        // IllegalStateException.
        if (adapter.getView(position, holder.itemView, parent) != holder.itemView) {
            error("adapter didn't use the recycled view given to it")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Kept so that binds pass getView a parent; it is null before the first creation.
        this.parent = parent
        // Fails if getItemViewType never returned this type.
        val position = viewTypeMap[viewType]!!
        return ItemViewHolder(adapter.getView(position, null, parent))
    }

    override fun getItemCount(): Int {
        return adapter.count
    }

    override fun getItemId(position: Int): Long {
        return adapter.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        val viewType = adapter.getItemViewType(position)
        viewTypeMap[viewType] = position
        return viewType
    }
}
