/*
 * Always supplies exactly one row: an empty-history panel with a scan-books button, shown or
 * hidden by the visible flag. The flag is applied when the row is bound, and the observable
 * delegate also applies it right away to the last created holder. Because of that, toggling
 * visible needs no adapter notify call.
 */
package com.selvivo.kindle.adapters

import com.selvivo.kindle.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates

class ScannedHistoryEmptyAdapter(private val onScanBooksClick: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the most recently created holder is kept. It stays null until onCreateViewHolder runs,
     * so a change made before then shows up at the first bind.
     */
    private var holder: ScannedHistoryEmptyRecyclerViewHolder? = null

    var visible: Boolean by Delegates.observable(false) { _, _, _ ->
        holder?.itemView?.visibility = if(visible) View.VISIBLE else View.GONE
    }

    fun bindHolder(holder: ScannedHistoryEmptyRecyclerViewHolder, position: Int) {
        holder.bind(visible,onScanBooksClick)
    }
    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScannedHistoryEmptyRecyclerViewHolder {
        val vh = ScannedHistoryEmptyRecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.scanned_history_empty,parent,false))
        holder = vh
        return vh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as ScannedHistoryEmptyRecyclerViewHolder,position)
    }
}
