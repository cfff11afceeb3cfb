/*
 * Holds one text view, looked up once at construction, which bind fills with the
 * comment_no_comments string resource.
 */
package com.selvivo.kindle.adapters

import android.view.View
import android.widget.TextView

import com.selvivo.kindle.R
import com.selvivo.kindle.utils.UiUtils

class EmptyCommentViewHolder(view: View) : BaseViewHolder(view, null) {
    private val emptyTextView: TextView

    init {
        emptyTextView = UiUtils.findViewById(itemView, R.id.text)
    }

    fun bind() {
        emptyTextView.setText(R.string.comment_no_comments)
    }
}
