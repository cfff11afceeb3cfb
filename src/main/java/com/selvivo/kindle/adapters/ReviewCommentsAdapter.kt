/*
 * Drives a RecyclerView of review comments. The list is a result-count header at position 0,
 * followed by either one row per loaded comment or a single empty-state row. Nothing shows until
 * hasFetched is true; after that, getItemCount and getItemViewType derive the layout from the
 * comment list. onCreateViewHolder inflates a holder for each view type, and bindCommentViewHolder
 * fills it. addComments, removeComment and incrementTotalCommentCount change state and redraw the
 * whole list with notifyDataSetChanged.
 */
package com.selvivo.kindle.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivo.R
import com.selvivo.kindle.ui.statecontainers.ReviewCommentStateContainer
import com.selvivo.kindle.imagehandler.ImageDownloader

class ReviewCommentsAdapter(
    private val imageDownloader: ImageDownloader,
    private val sourcePage: String?,
    private val onRemoveComment: (String) -> Unit
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Shown in the header and kept apart from the loaded list size, so loading or removing
     * comments does not change it; only incrementTotalCommentCount does.
     */
    var totalCommentCount: Int = 0
    /**
     * Stays null until the first non-null addComments call; a null list and an empty list both
     * produce the empty-state layout.
     */
    private var comments: MutableList<ReviewCommentStateContainer>? = null
    /**
     * The caller must set this to true before any row appears; while it is false, getItemCount
     * returns 0.
     */
    var hasFetched: Boolean = false

    /**
     * A null argument is ignored with no redraw, while an empty list still creates the backing
     * list and redraws. Comments are appended with no duplicate check.
     */
    fun addComments(list: List<ReviewCommentStateContainer>?) {
        list?.run {
            if (comments == null) {
                comments = ArrayList()
            }
            comments?.addAll(this)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return if (hasFetched) {
            comments?.let {
                if (it.isEmpty()) {
                    NO_COMMENTS_ITEM_COUNT
                } else {
                    // The extra row is the header; for example, three comments give 4 rows, with
                    // the comments at positions 1 to 3.
                    1 + it.size
                }
            } ?: NO_COMMENTS_ITEM_COUNT
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return RESULT_COUNT
        } else {
            // Position 1 with no comments resolves to EMPTY, which matches the two-row count from
            // getItemCount.
            if (comments.isNullOrEmpty()) {
                return EMPTY
            } else {
                return ITEM
            }
        }
    }

    fun incrementTotalCommentCount(size: Int) {
        totalCommentCount += size
        notifyDataSetChanged()
    }
    
    fun bindCommentViewHolder(holder: BaseViewHolder, position: Int) {
         when (holder) {
            is EmptyStateViewHolder -> {
                holder.bind()
            }
            is ResultCountViewHolder -> {
                holder.bind(totalCommentCount)
            }
            is CommentViewHolder -> {
                // Position 0 is the result count header, so comments start at position 1
                comments?.let {
                    // The row's callback only forwards the commentId to onRemoveComment; the
                    // comment leaves this list only when removeComment is called.
                    holder.bind(
                        it[position - 1],
                        imageDownloader,
                        sourcePage,
                        { comment -> onRemoveComment(comment.commentId) }
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            RESULT_COUNT -> createHeaderHolder(inflater, parent)
            EMPTY -> createFooterHolder(inflater, parent)
            else -> createCommentHolder(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindCommentViewHolder(holder, position)
    }

    private fun createCommentHolder(inflater: LayoutInflater, parent: ViewGroup): CommentViewHolder {
        val itemView = inflater.inflate(R.layout.review_comment, parent, false)
        return CommentViewHolder(itemView)
    }

    private fun createFooterHolder(inflater: LayoutInflater, parent: ViewGroup): EmptyStateViewHolder {
        val itemView = inflater.inflate(R.layout.footer, parent, false)
        return EmptyStateViewHolder(itemView)
    }

    private fun createHeaderHolder(inflater: LayoutInflater, parent: ViewGroup): ResultCountViewHolder {
        val itemView =
            inflater.inflate(R.layout.reviews_comments_results_count_header, parent, false)
        return ResultCountViewHolder(itemView)
    }

    /**
     * Removes only the first comment with a matching id; an unknown id or a null list changes
     * nothing, and totalCommentCount is not decremented here.
     */
    fun removeComment(commentId: String) {
        this.comments?.run {
            val index = indexOfFirst { commentId == it.commentId }
            if (index != -1) {
                removeAt(index)
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        private const val EMPTY = 1
        private const val ITEM = 2
        private const val RESULT_COUNT = 0

        // Header plus the empty-state item
        private const val NO_COMMENTS_ITEM_COUNT = 2
    }
}
