package com.selvivo.kindle.ui.sections.selfreview.detail

import android.view.View
import android.widget.TextView
import com.selvivo.kindle.R

/**
 * The title row of the self-review comments: "Comments", or the counted title once there are
 * comments.
 */
class TitleCommentViewHolder(view: View) : CommentViewHolder(view) {
    private val titleTextView: TextView = itemView.findViewById(R.id.counts_textview)

    fun bind(commentCount: Int) {
        titleTextView.text = if (commentCount == 0)
            itemView.context.getString(R.string.comments_view_title)
        else
            itemView.context.getString(R.string.comments_view_title_counted, commentCount)
    }
}
