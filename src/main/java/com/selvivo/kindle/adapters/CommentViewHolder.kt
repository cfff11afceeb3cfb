/*
 * Binds one ReviewCommentStateContainer to a comment row and wires the row's click actions. The
 * public bind shows the comment container instead of the deleted-comment placeholder, then
 * bindComment fills the author name and thumbnail, the remove link, the text, the timestamp, the
 * read-more button and the reporting button. The text colour, line cap and ellipsizing read from
 * the inflated views at construction are restored on every bind, so a recycled row never keeps a
 * previous comment's expanded or recoloured state. Clicks go through companion functions: a
 * profile click navigates through the hosting context, and a remove click opens a confirmation
 * dialog before calling the caller's callback.
 */
package com.selvivo.kindle.adapters

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selvivo.kindle.utils.AccessibilityUtils
import app.common2.DateFormatter
import app.common2.UrlUtils
import app.common2.ViewUtils
import com.amazon.ebook.util.text.LString
import com.selvivo.R
import com.selvivo.kindle.contentreporting.ReportingDataType
import com.selvivo.kindle.ui.fragments.ProfileSectionedFragment
import com.selvivo.kindle.ui.listeners.NavigationListener
import com.selvivo.kindle.ui.statecontainers.ReviewCommentStateContainer
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView
import com.selvivo.kindle.ui.widgets.ContentFlaggingMoreButtonWidget
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import dialogs.AlertDialogFactory as AlertDialogBuilder
import com.selvivo.kindle.imagehandler.ImageDownloader
import com.selvivo.kindle.imagehandler.ImageConfigFactory as ImageSize

class CommentViewHolder(itemView: View) : BaseViewHolder(itemView, null) {
  private val deletedCommentContainer: View =
    ViewUtils.findView(itemView, R.id.deleted_comment_data_container)
  private val commentDataContainer: View =
    ViewUtils.findView(itemView, R.id.comment_data_container)
  private val actorName: TextView =
    ViewUtils.findView(itemView, R.id.actor_name) as TextView
  private val actorThumbnail: CircularProfileProgressView =
    ViewUtils.findView(itemView, R.id.actor_thumbnail) as CircularProfileProgressView
  private val commentText: TextView =
    ViewUtils.findView(itemView, R.id.comment_text) as TextView
  private val removeCommentLink: TextView =
    ViewUtils.findView(itemView, R.id.remove_comment_link) as TextView
  private val commentTimestampSeparator: View =
    ViewUtils.findView(itemView, R.id.comment_timestamp_separator)
  private val timestamp: TextView =
    ViewUtils.findView(itemView, R.id.timestamp) as TextView
  private val defaultTextColors: ColorStateList = actorName.textColors
  private val defaultMaxLines: Int = commentText.maxLines
  private val defaultEllipsize: TextUtils.TruncateAt? = commentText.ellipsize
  private val readMoreButton: TextView =
      ViewUtils.findView(itemView, R.id.read_more_button) as TextView
  private val contentFlaggingMoreButton: ContentFlaggingMoreButtonWidget =
      ViewUtils.findView(itemView, R.id.ic_content_flagging_more)
                  as ContentFlaggingMoreButtonWidget

  /**
   * Hides the button that was tapped and lifts the line cap and ellipsizing so the whole text
   * shows; this lasts only until the next bind restores the defaults.
   */
  private fun expandView(textView: TextView, reviewTextView: TextView) {
    textView.visibility = View.GONE
    reviewTextView.maxLines = Int.MAX_VALUE
    reviewTextView.ellipsize = null
  }

  private fun bindComment(
    commentData: ReviewCommentStateContainer,
    imageDownloader: ImageDownloader,
    viewerProfileUrl: String?,
    removeCommentCallback: (ReviewCommentStateContainer) -> Unit
  ) {
    val context = itemView.context
    // An empty creatorWebUrl is treated as an anonymous author: generic name, fixed black colour,
    // no image URL and no remove link. Listeners are cleared explicitly because a recycled row may
    // still carry a previous author's profile listener.
    if (commentData.creatorWebUrl == "") {
      val anonymous = context.getString(R.string.anonymous_user_title)
      setActorName(actorName, anonymous)
      actorName.setTextColor(ContextCompat.getColor(context, R.color.gr_black))
      actorName.setOnClickListener(null)
      actorName.contentDescription = anonymous
      setActorThumb(actorThumbnail, imageDownloader, context, null, anonymous)
      actorThumbnail.setOnClickListener(null)
      actorThumbnail.contentDescription = anonymous
      hideRemoveCommentLink()
    } else {
      val displayName = LString.getStrippedSafeDisplay(commentData.creatorDisplayName)
      setActorName(actorName, displayName)
      actorName.setTextColor(defaultTextColors)
      val profileClickListener = View.OnClickListener { v -> onProfileClick(commentData, v) }
      actorName.setOnClickListener(profileClickListener)
      actorThumbnail.setOnClickListener(profileClickListener)
      setActorThumb(
          actorThumbnail, imageDownloader, context, commentData.creatorImageUrl, displayName)
      // The remove link appears only for the viewer's own comments, when
      // UrlUtils.isSameUrlIgnoringScheme matches the two profile URLs; a null viewerProfileUrl
      // always hides it.
      if (viewerProfileUrl != null &&
          UrlUtils.isSameUrlIgnoringScheme(viewerProfileUrl, commentData.creatorWebUrl)) {
        removeCommentLink.setOnClickListener { v ->
          onRemoveClick(removeCommentCallback, commentData, v)
        }
        showRemoveCommentLink()
        AccessibilityUtils.setLinkDescription(removeCommentLink, removeCommentLink.text)
      } else {
        hideRemoveCommentLink()
      }
    }
    // Reset before the text is set, so the later ellipsis check measures against the default
    // truncation rather than an expanded state left from an earlier bind.
    commentText.maxLines = defaultMaxLines
    commentText.ellipsize = defaultEllipsize
    setCommentText(commentText, commentData.fullText)
    // A null updatedAt is passed as an empty string, which does not match the parse pattern, so
    // the timestamp is cleared.
    setTimestamp(timestamp, commentData.updatedAt.orEmpty(), context)
    // The button stays hidden until layout is known. The pre-draw listener removes itself, so it
    // runs once per bind, shows the button only when the last visible line is ellipsized, and
    // returns true so the frame still draws.
    readMoreButton.visibility = View.GONE
    commentText.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
      override fun onPreDraw(): Boolean {
        commentText.viewTreeObserver.removeOnPreDrawListener(this)
        readMoreButton.visibility = if (isAtMaxLength(commentText)) View.VISIBLE else View.GONE
        return true
      }
    })
    readMoreButton.setOnClickListener { v -> onReadMoreClick(this, v) }
    AccessibilityUtils.setLinkDescription(readMoreButton, readMoreButton.text)
    bindReportingData(contentFlaggingMoreButton, commentData.commentId)
  }

  private fun hideRemoveCommentLink() {
    removeCommentLink.visibility = View.GONE
    commentTimestampSeparator.visibility = View.GONE
  }

  /**
   * True only when the view has a layout with at least one line and its last line has ellipsized
   * characters. With a three-line cap and long text, lineCount is 3 and getEllipsisCount(2) is
   * above 0, so the result is true; before layout, layout is null and the result is false.
   */
  private fun isAtMaxLength(reviewTextView: TextView) =
    reviewTextView.layout?.let {
      it.lineCount != 0 && it.getEllipsisCount(it.lineCount - 1) > 0
    } ?: false


  /**
   * Parses with the default locale; on success DateFormatter supplies a relative-time pair whose
   * primary part is shown and whose secondary part becomes the content description.
   */
  private fun setTimestamp(textView: TextView, updated_at: String, context: Context) {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.getDefault())
    // parse throws ParseException when updated_at does not match the pattern above. The timestamp
    // is then left empty.
    val date = try {
      format.parse(updated_at)
    } catch (e: ParseException) {
      textView.text = ""
      textView.contentDescription = null
      return
    }
    val dateString = DateFormatter.formatRelativeTime(context, date)
    textView.text = dateString.primary
    textView.contentDescription = dateString.secondary
  }

  /**
   * Runs on every bind, so the reporting button is always visible and tagged with the current
   * comment's id as COMMENT data.
   */
  private fun bindReportingData(
    contentFlaggingMoreButtonWidget: ContentFlaggingMoreButtonWidget,
    commentId: String
  ) {
    contentFlaggingMoreButtonWidget.visibility = View.VISIBLE
    contentFlaggingMoreButtonWidget.setReportingData(
        ReportingDataType.COMMENT,
        commentId)
  }

  private fun setActorName(actorName: TextView, name: String) {
    actorName.text = name
    AccessibilityUtils.setLinkDescription(actorName, name)
  }

  private fun setActorThumb(
    actorThumb: CircularProfileProgressView,
    imageDownloader: ImageDownloader,
    context: Context,
    imageUrl: String?,
    displayName: String
  ) {
    // imageUrl is null for anonymous authors; what loadImage shows in that case is up to
    // CircularProfileProgressView.
    actorThumb.loadImage(context, imageUrl, imageDownloader, ImageSize.ACTORTHUMBNAIL.imageConfig)
    actorThumb.contentDescription = displayName
    AccessibilityUtils.setLinkDescription(actorThumb, displayName)
  }

  private fun setCommentText(commentText: TextView, text: CharSequence) {
    commentText.setText(text)
    commentText.contentDescription = text
  }

  private fun showRemoveCommentLink() {
    removeCommentLink.visibility = View.VISIBLE
    commentTimestampSeparator.visibility = View.VISIBLE
  }

  /**
   * Entry point for the adapter. Both containers are set on every call because a recycled holder
   * may have been showing the deleted-comment state.
   */
  fun bind(
    commentData: ReviewCommentStateContainer,
    imageDownloader: ImageDownloader,
    viewerProfileUrl: String?,
    removeCommentCallback: (ReviewCommentStateContainer) -> Unit
  ) {
    deletedCommentContainer.visibility = View.GONE;
    commentDataContainer.visibility = View.VISIBLE;
    bindComment(commentData, imageDownloader, viewerProfileUrl, removeCommentCallback)
  }

  companion object {
    /**
     * Called only from the dialog's positive button; it hands the comment to the caller's
     * callback, which does the actual removal.
     */
    private fun confirmRemove(
          removeCommentCallback: (ReviewCommentStateContainer) -> Unit,
          commentData: ReviewCommentStateContainer,
          dialog: DialogInterface,
          which: Int
        ) {
          removeCommentCallback.invoke(commentData)
        }

    /**
     * The cancel button has no listener, so it only dismisses the dialog; only the remove button
     * reaches confirmRemove.
     */
    private fun onRemoveClick(
          removeCommentCallback: (ReviewCommentStateContainer) -> Unit,
          commentData: ReviewCommentStateContainer,
          v: View
        ) {
          AlertDialogBuilder.create(v.context)
              .setTitle(R.string.remove_comment_ask)
              .setMessage(R.string.remove_comment_alert_body)
              .setNegativeButton(R.string.cancel, null)
              .setPositiveButton(
                  R.string.remove_comment,
                  DialogInterface.OnClickListener { dialog, which ->
                    confirmRemove(
                        removeCommentCallback,
                        commentData,
                        dialog,
                        which)
                  })
              .show()
        }

    /**
     * Navigates only when the clicked view's context implements NavigationListener; any other
     * context makes the click do nothing.
     */
    private fun onProfileClick(commentData: ReviewCommentStateContainer, v: View) {
          val listener = v.context as? NavigationListener
          listener?.navigateTo(ProfileSectionedFragment.newInstanceWithProfileUrl(commentData.creatorWebUrl))
        }

    /**
     * Being in the companion of the same class, this can reach the holder's private expandView and
     * views.
     */
    private fun onReadMoreClick(viewHolder: CommentViewHolder, view: View) {
      viewHolder.expandView(viewHolder.readMoreButton, viewHolder.commentText)
    }
  }
}
