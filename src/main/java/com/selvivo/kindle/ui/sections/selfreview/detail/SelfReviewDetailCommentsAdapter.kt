/*
 * Shows a comment list as a title row followed by one row per comment, or by a single empty-state
 * row while no comment list has been stored. Nothing is displayed until hasFetched is set, so the
 * owner must set it before the first addComments call. Pages are appended through addComments, and
 * replaceComment swaps one stored item in place; both refresh the whole list. Each comment row
 * gets the image downloader, the current user URI and the removal callback.
 */
package com.selvivo.kindle.ui.sections.selfreview.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivo.kindle.R
import com.selvivo.kindle.adapters.CommentListAdapter.CommentItem
import com.selvivo.kindle.imagehandler.ImageDownloader

class SelfReviewDetailCommentsAdapter(
        private val imageDownloader: ImageDownloader,
        private val currentUserUri: String?,
        private val removeComment: (CommentItem) -> Unit
) : RecyclerView.Adapter<CommentViewHolder>() {

  /**
   * While false, getItemCount returns 0 and the list stays blank.
   */
  var hasFetched = false
  /**
   * Null means no non-null list has been added yet, which selects the empty row; an added empty
   * list leaves only the title row.
   */
  private var commentsDataList: MutableList<CommentItem>? = null

  fun addComments(comments: List<CommentItem>?) {
    if (comments != null) {
      if (commentsDataList == null) {
        commentsDataList = ArrayList()
      }
      commentsDataList?.addAll(comments)
    }
    notifyDataSetChanged()
  }

  /**
   * For example, 3 stored comments give 4 rows (title plus 3), and a null list gives 2 rows (title
   * plus empty row).
   */
  override fun getItemCount() = if (hasFetched) (commentsDataList?.let { it.size + 1 } ?: 2) else 0

  override fun getItemViewType(position: Int) = when {
    position == 0 -> TITLE_VIEW_TYPE
    commentsDataList == null -> EMPTY_VIEW_TYPE
    else -> COMMENT_VIEW_TYPE
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      TITLE_VIEW_TYPE -> createTitleViewHolder(inflater, parent)
      EMPTY_VIEW_TYPE -> createEmptyViewHolder(inflater, parent)
      else -> createCommentViewHolder(inflater, parent)
    }
  }

  override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
    when (holder) {
      is EmptyCommentViewHolder -> holder.bind()
      is TitleCommentViewHolder -> holder.bind(commentsDataList?.size ?: 0)
      is SelfReviewDetailCommentViewHolder -> holder.bind(
              comment = commentsDataList!![position - 1],
              imageDownloader = imageDownloader,
              currentUserUri = currentUserUri,
              onRemoveComment = removeComment
      )
    }
  }

  fun replaceComment(initialComment: CommentItem, toReplaceComment: CommentItem) {
    val commentsData = commentsDataList ?: return

    // Matches by CommentItem equality, and only the first equal item is replaced; an unmatched
    // comment causes no refresh.
    val commentIndex = commentsData.indexOfFirst { initialComment == it }

    if (commentIndex != -1) {
      commentsData[commentIndex] = toReplaceComment
      notifyDataSetChanged()
    }
  }

  private fun createTitleViewHolder(inflater: LayoutInflater, parent: ViewGroup): TitleCommentViewHolder {
    val view = inflater.inflate(R.layout.comments_title_view_item, parent, false)
    return TitleCommentViewHolder(view)
  }

  private fun createEmptyViewHolder(inflater: LayoutInflater, parent: ViewGroup): EmptyCommentViewHolder {
    val view = inflater.inflate(R.layout.empty_comment_item, parent, false)
    return EmptyCommentViewHolder(view)
  }

  private fun createCommentViewHolder(inflater: LayoutInflater, parent: ViewGroup): SelfReviewDetailCommentViewHolder {
    val view = inflater.inflate(R.layout.self_review_detail_comment_item, parent, false)
    return SelfReviewDetailCommentViewHolder(view)
  }

  companion object {
    private const val TITLE_VIEW_TYPE = 0
    private const val EMPTY_VIEW_TYPE = 1
    private const val COMMENT_VIEW_TYPE = 2
  }
}
