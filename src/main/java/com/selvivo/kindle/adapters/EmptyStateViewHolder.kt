/*
 * Row holder for an empty list that finds its text view once and, on bind, shows the no-comments
 * error message.
 */
package com.selvivo.kindle.adapters

import com.selvivo.kindle.R

import android.view.View
import android.widget.TextView

class EmptyStateViewHolder internal constructor(view: View) : BaseViewHolder(view) {
    private val emptyText: TextView

    init {
        emptyText = itemView.findViewById<TextView>(R.id.empty_list_text)!!
    }

    fun bind() {
        emptyText.setText(R.string.error_no_comments)
    }
}
