/*
 * Shows a result count in one text view: zero gets the empty-results string, and any other count
 * is formatted into the result_count string.
 */
package com.selvivo.kindle.adapters

import com.selvivo.kindle.R

import android.view.View
import android.widget.TextView
import app.common2.ViewUtils

class CountViewHolder(view: View) : BaseViewHolder(view) {
    private val countView: TextView = ViewUtils.findView<TextView>(itemView, R.id.count_view)

    fun bind(count: Int) {
        countView.text = if (count == 0) itemView.context.getString(R.string.empty_results) else itemView.context.getString(R.string.result_count, count)
    }
}
