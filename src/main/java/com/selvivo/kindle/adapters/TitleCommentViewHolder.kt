package com.selvivo.kindle.adapters

import android.view.View
import android.widget.TextView
import com.selvivo.kindle.R
import com.selvivo.kindle.utils.UiUtils

/**
 * Header row for a comment list; passes null as the second argument to CommentViewHolder.
 */
class TitleCommentViewHolder(view: View) : BaseViewHolder(view, null) {
    private val titleTextView: TextView

    /**
     * Binds the content to views.
     *
     * @param commentCount The number of comments on this item.
     */
    fun bind(commentCount: Int) {
        // Zero comments uses the plain title; any other count, including negative values, goes
        // into the counted format string, e.g. 3 fills the placeholder with 3.
        titleTextView.text = if (commentCount == 0)
            itemView.context.getString(R.string.comments_view_title)
        else
            itemView.context.getString(R.string.comments_view_title_counted, commentCount)
    }

    init {
        // Runs after the property declaration, so titleTextView is assigned before any bind call.
        titleTextView = UiUtils.findViewById(itemView, R.id.counts_textview)
    }
}
