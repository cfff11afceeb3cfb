/*
 * Shows the number of search results in one text view, using a separate no-results string for zero
 * and a formatted count string for any other value.
 */
package com.selvivo.kindle.adapters

import com.selvivo.kindle.R

import android.view.View
import android.widget.TextView

class ResultCountViewHolder(view : View) : BaseViewHolder(view, null) {

    private val countText: TextView = itemView.findViewById<TextView>(R.id.txt_countNum)!!

    fun bind(count : Int) {

        countText.text =  when (count) {
            0 -> itemView.context.getString(R.string.app_no_search_result)
            else -> itemView.context.getString(R.string.app_search_result,count)
        }
    }
}
