/*
 * Fills a list row with the empty-comments message.
 */
package com.selvivo.kindle.ui.sections.selfreview.detail

import android.view.View
import android.widget.TextView
import com.selvivo.kindle.R

class EmptyCommentViewHolder(view: View) : CommentViewHolder(view) {
    /**
     * Found once at construction, so the row layout must contain empty_text_view.
     */
    private val emptyTextView: TextView = itemView.findViewById<TextView>(R.id.empty_text_view)
    fun bind() {
        emptyTextView.setText(R.string.empty_comments)
    }
}
