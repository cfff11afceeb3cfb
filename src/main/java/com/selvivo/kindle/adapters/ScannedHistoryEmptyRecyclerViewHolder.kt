/*
 * Shows or hides the whole row, and when the layout has a btn_scan_book button it routes that
 * button's clicks to the given callback; if the button is missing, the safe call skips it.
 */
package com.selvivo.kindle.adapters

import com.selvivo.kindle.R

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView

class ScannedHistoryEmptyRecyclerViewHolder(view: View):RecyclerView.ViewHolder(view) {


    fun bind(visible: Boolean, onScanBooksClick: () -> Unit) {
        itemView.visibility = if(visible) View.VISIBLE else View.GONE
        itemView.findViewById<Button>(R.id.btn_scan_book)?.setOnClickListener { onScanBooksClick() }
    }
}
