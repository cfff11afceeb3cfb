/*
 * Shows a review's comment section as one list. Position 0 is always a title row with
 * totalCommentCount. It is followed by either a single empty-state row or one row per comment.
 * Nothing is shown until hasFetched is true. addComments appends and removeComment deletes by id,
 * and both trigger a full redraw. The total count is kept apart from the list and is changed only
 * through incrementTotalCommentCount or direct assignment.
 */
package com.selvivo.kindle.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivo.kindle.R
import com.selvivo.kindle.imagehandler.ImageDownloader
import com.selvivo.kindle.ui.statecontainers.ReviewCommentStateContainer

/**
 * Adapter for the comment section of the review activity page
 * Contains 3 possible states
 * 1: Empty View, with no comments, or comments section is not available
 * 2: Title View, the comments title, with update comment count
 * 3: Comment View, this contains the comments body
 */
internal class ReviewActivityCommentsAdapter(
    private val imageDownloader: ImageDownloader,
    private val currentUserUri: String?,
    private val removeComment: (ReviewCommentStateContainer) -> Unit
) : RecyclerView.Adapter<BaseViewHolder>() {
    companion object {

        private const val TITLE_VIEW_TYPE = 0;

        private const val EMPTY_VIEW_TYPE = 1;


        private const val COMMENT_VIEW_TYPE = 2;
    }

    private var commentsDataList: MutableList<ReviewCommentStateContainer>? = null;
    /**
     * Not derived from commentsDataList, so adding or removing comments does not change the number
     * shown in the title.
     */
    var totalCommentCount = 0;
    /**
     * While false, getItemCount returns 0 and the section is empty; setting it does not trigger a
     * redraw by itself.
     */
    var hasFetched = false;

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than title or empty, including unknown values, gets a comment row.
        return when (viewType) {
            TITLE_VIEW_TYPE -> {
                createTitleViewHolder(
                    inflater,
                    parent
                )
            }
            EMPTY_VIEW_TYPE -> {
                createEmptyViewHolder(
                    inflater,
                    parent
                )
            } else -> {
                createCommentViewHolder(
                    inflater,
                    parent
                )
            }
        }
    }

    /**
     * Once fetched, a null or empty list gives 2 rows (title plus empty state), and 3 comments
     * give 4 rows.
     */
    override fun getItemCount(): Int {
        if (hasFetched) {
            if (commentsDataList?.size == 0) {
                return 2
            }
            return commentsDataList?.size?.plus(1) ?: 2
        }
        return 0
    }

    /**
     * Accepts any Int, so a negative increment lowers the count; the full redraw refreshes the
     * title row.
     */
    fun incrementTotalCommentCount(increment: Int) {
        totalCommentCount += increment
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {

        return when {
            // The empty type can only appear at position 1, because a non-empty list makes every
            // later position a comment.
            position == 0 -> TITLE_VIEW_TYPE
            commentsDataList != null && commentsDataList?.size != 0 -> COMMENT_VIEW_TYPE
            else -> EMPTY_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) {
        when(holder) {
            is EmptyCommentViewHolder -> {
                holder.bind()
            }
            is TitleCommentViewHolder -> {
                holder.bind(totalCommentCount)
            }
            is ReviewCommentViewHolder -> {
                // Shifted by one because row 0 is the title, so row 1 shows comment index 0.
                commentsDataList?.let {
                    holder.bind(
                        it[position - 1],
                        imageDownloader,
                        currentUserUri,
                        removeComment
                    )
                }
            }
        }
    }

    fun addComments(
        comments: List<ReviewCommentStateContainer>?
    ) {
        // A null argument is ignored without a redraw. An empty list still creates
        // commentsDataList and redraws, which changes no row count.
        comments?.let {
            if (commentsDataList == null) {
                commentsDataList = ArrayList();
            }
            commentsDataList?.addAll(comments)
            notifyDataSetChanged()
        }
    }


    /**
     * Removes only the first comment whose id matches; an unknown id or a null list yields -1 and
     * nothing changes, and totalCommentCount is left as is.
     */
    fun removeComment(commentId: String) {
        // find comment object.
        val index = commentsDataList?.indexOfFirst { comment ->
            return@indexOfFirst commentId.equals(
                comment.commentId
            )
        } ?: -1;
        if (index != -1) {
            commentsDataList?.removeAt(index)
            notifyDataSetChanged()
        }
    }

    /**
     * creates the header of the comments section
     */
    private fun createTitleViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): TitleCommentViewHolder {

        return TitleCommentViewHolder(
            layoutInflater.inflate(
                R.layout.counts_section_header,
                parent,
                false
            )
        )
    }


    /**
     * creates the state in which there are no comments
     */
    private fun createEmptyViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): EmptyCommentViewHolder {

        return EmptyCommentViewHolder(
            layoutInflater.inflate(
                R.layout.list_item_comment_empty,
                parent,
                false
            )
        )
    }

    /**
     * Inflates the layout used for each comment row; the holder is later bound with the image
     * downloader, current user and removal callback.
     */
    private fun createCommentViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ReviewCommentViewHolder {
        return ReviewCommentViewHolder(
            layoutInflater.inflate(
                R.layout.self_review_detail_comment_row,
                parent,
                false)
        )
    }
}
