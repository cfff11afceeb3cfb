package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Simple ViewHolder for generic views.
 */
class ItemViewHolder(view: View?): RecyclerView.ViewHolder(view!!)
