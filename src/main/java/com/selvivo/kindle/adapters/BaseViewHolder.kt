package com.selvivo.kindle.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A plain holder for one row view; adapters create it directly or extend it. A click listener,
 * when given, is set on the row view.
 */
open class BaseViewHolder @JvmOverloads constructor(
    view: View,
    clickListener: View.OnClickListener? = null
) : RecyclerView.ViewHolder(view) {
    init {
        if (clickListener != null) {
            view.setOnClickListener(clickListener)
        }
    }
}
