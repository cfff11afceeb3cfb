package com.selvivo.kindle.ui.fragments.sectionlist

import app.adapters.ItemViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivo.kindle.ui.sections.VisibilityTracker

/**
 * A section where the entire section is just a single, custom view.
 *
 * To use this class in a section, override getView, which should return an
 * inflated view that you can further modify to suit your needs.
 */
abstract class SingleViewSection : Section<SingleViewSection.SingleViewAdapter>() {
    /**
     * These are positions already reported as visible. With a single item, onBecameVisible fires
     * at most once per section instance, even when the view is rebound.
     */
    private val trackedVisibleItems: MutableSet<Int> = LinkedHashSet()

    /**
     * The one and only adapter instance owned by this single view section.
     */
    override val adapter: SingleViewSection.SingleViewAdapter = SingleViewAdapter()

    /**
     * Returns an inflated view to be set as the section content
     * @param convertView View
     * @param parent ViewGroup that will become the parent of the returned view
     * @return View
     */
    protected abstract fun getView(convertView: View?, parent: ViewGroup): View

    /**
     * Simple adapter implementation for a single view section.
     */
    inner class SingleViewAdapter : RecyclerView.Adapter<ItemViewHolder>() {
        override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {
            if (this@SingleViewSection is VisibilityTracker) {
                if (!trackedVisibleItems.contains(position)) {
                    (this@SingleViewSection as VisibilityTracker).onBecameVisible()
                    trackedVisibleItems.add(position)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            // convertView is always null, so getView must inflate a new view each time.
            return ItemViewHolder(this@SingleViewSection.getView(null, parent))
        }

        override fun getItemCount(): Int {
            // The section is always exactly one item, so position is always 0.
            return 1
        }
    }
}
