/*
 * Fills a RecyclerView with exactly one row inflated from a placeholder layout, with nothing bound
 * to it.
 */
package com.selvivo.kindle.ui.activity.shelver

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivo.R

class SelectTagsAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.view_placeholder, parent, false)
        // An anonymous ViewHolder is enough because the row has no child views to look up or
        // update.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
