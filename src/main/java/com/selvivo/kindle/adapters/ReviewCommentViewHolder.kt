/*
 * Fills a reused list row with one review comment. bind swaps the loading placeholder for the
 * comment view, then bindComment sets the author name and thumbnail, the remove link, the comment
 * text, a relative timestamp, an expand link and the reporting menu. An empty creatorWebUrl
 * switches to a deleted-user rendering with a red name and no profile clicks. Values a previous
 * bind may have changed, such as the name colour and the comment's line limit, are set again on
 * each bind so a reused holder starts clean.
 */
package com.selvivo.kindle.adapters

import com.selvivo.kindle.R

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common2.AccessibilitySpanUtils
import app.common2.DateFormatter
import app.common2.UrlUtils
import app.common2.ViewUtils
import com.amazon.ebook.util.text.LString
import com.selvivo.kindle.contentreporting.ReportingDataType
import com.selvivo.kindle.ui.fragments.ProfileSectionedFragment
import com.selvivo.kindle.ui.listeners.NavigationListener
import com.selvivo.kindle.ui.statecontainers.ReviewCommentStateContainer
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView
import com.selvivo.kindle.ui.widgets.ContentFlaggingMoreButtonWidget
import dialogs.AlertDialogFactory
import com.selvivo.kindle.imagehandler.ImageConfigFactory as ImageConfigType
import com.selvivo.kindle.imagehandler.ImageDownloader
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class ReviewCommentViewHolder(view: View) : BaseViewHolder(view) {
    private val loadingView: View = ViewUtils.findView<View>(itemView, R.id.activity_shelf_loading)
    private val commentView: View = ViewUtils.findView<View>(itemView, R.id.review_comment)
    private val actorNameView: TextView = ViewUtils.findView<TextView>(itemView, R.id.comment_creator_display_name)
    private val actorThumbView: CircularProfileProgressView = ViewUtils.findView<CircularProfileProgressView>(itemView, R.id.comment_creator_image)
    private val commentTextView: TextView = ViewUtils.findView<TextView>(itemView, R.id.comment_text_view)
    private val removeCommentLink: TextView = ViewUtils.findView<TextView>(itemView, R.id.remove_comment_link)
    private val removeCommentDivider: View = ViewUtils.findView<View>(itemView, R.id.remove_comment_divider)
    private val updatedAtView: TextView = ViewUtils.findView<TextView>(itemView, R.id.comment_updated_at)
    /**
     * Read from the inflated layout before any bind touches them, so bindComment can restore the
     * name colour, line limit and ellipsize after a deleted-user row or an expanded comment used
     * this holder.
     */
    private val defaultTextColors: ColorStateList = actorNameView.textColors
    private val expandLinkView: TextView = ViewUtils.findView<TextView>(itemView, R.id.expand_button)
    private val defaultCommentMaxLines: Int = commentTextView.maxLines
    private val defaultCommentEllipsize = commentTextView.ellipsize
    private val moreButton: ContentFlaggingMoreButtonWidget = ViewUtils.findView<ContentFlaggingMoreButtonWidget>(itemView, R.id.more_button)

    /**
     * A null profileUrl never shows the remove link. removeComment runs only from the dialog's
     * confirm button.
     */
    fun bind(commentData: ReviewCommentStateContainer, imageDownloader: ImageDownloader, profileUrl: String?, removeComment: (ReviewCommentStateContainer) -> Unit) {
        loadingView.visibility = View.GONE
        commentView.visibility = View.VISIBLE
        bindComment(commentData, imageDownloader, profileUrl, removeComment)
    }

    private fun bindComment(container: ReviewCommentStateContainer, imageDownloader: ImageDownloader, profileUrl: String?, removeComment: (ReviewCommentStateContainer) -> Unit) {
        val context = itemView.context

        // Listeners are cleared because a reused holder may still carry profile listeners from an
        // earlier row.
        if (container.creatorWebUrl == "") {
            // This is a deleted user
            val deletedUserString = context.getString(R.string.deleted_user)
            setActorName(actorNameView, deletedUserString)
            actorNameView.setTextColor(ContextCompat.getColor(context, R.color.hectic_red))
            actorNameView.setOnClickListener(null)
            actorNameView.contentDescription = deletedUserString
            setActorThumb(actorThumbView, imageDownloader, context, null, deletedUserString)
            actorThumbView.setOnClickListener(null)
            actorThumbView.contentDescription = deletedUserString
            hideRemoveCommentLink()
        } else {
            val normalizedActorName = LString.getStrippedSafeDisplay(container.creatorDisplayName)
            setActorName(actorNameView, normalizedActorName)
            actorNameView.setTextColor(defaultTextColors)

            // One listener serves both name and thumbnail. It navigates only when the clicked
            // view's context implements NavigationListener and does nothing otherwise.
            val profileListener = View.OnClickListener {
                (it.context as? NavigationListener)?.let { listener ->
                    listener.navigateTo(ProfileSectionedFragment.newInstanceWithProfileUrl(container.creatorWebUrl))
                }
            }

            actorNameView.setOnClickListener(profileListener)
            actorThumbView.setOnClickListener(profileListener)
            setActorThumb(actorThumbView, imageDownloader, context, container.creatorImageUrl, normalizedActorName)

            // The link is for the viewer's own comment: profileUrl must be non-null, and
            // UrlUtils.isSameUrlIgnoringScheme must accept it against the creator's URL.
            if (profileUrl != null && UrlUtils.isSameUrlIgnoringScheme(profileUrl, container.creatorWebUrl)) {
                // Removal needs confirmation: only the positive button calls removeComment with
                // this container, and cancel has no listener.
                removeCommentLink.setOnClickListener { view ->
                    AlertDialogFactory.create(view.context)
                        .setTitle(R.string.cmnt_remove_comment_title)
                        .setMessage(R.string.cmnt_remove_comment_message)
                        .setNegativeButton(R.string.cmnt_cancel_button, null)
                        .setPositiveButton(R.string.cmnt_remove_button) { dialog, which ->
                            removeComment(container)
                        }.show()
                }
                showRemoveCommentLink()
                AccessibilitySpanUtils.setTitleDescription(removeCommentLink, removeCommentLink.text)
            } else {
                hideRemoveCommentLink()
            }
        }

        // Restored before new text is set, so a comment expanded in an earlier bind starts
        // collapsed again.
        commentTextView.maxLines = defaultCommentMaxLines
        commentTextView.ellipsize = defaultCommentEllipsize
        setCommentText(commentTextView, container.fullText)
        // A null updatedAt becomes an empty string, which fails to parse and leaves the timestamp
        // blank.
        bindUpdatedAt(updatedAtView, container.updatedAt.orEmpty(), context)

        // Relies on the current layout: while layout is null, isAtMaxLength returns false and the
        // link stays hidden.
        expandLinkView.visibility = if (isAtMaxLength(commentTextView)) View.VISIBLE else View.GONE
        expandLinkView.setOnClickListener(View.OnClickListener { expandView(expandLinkView, commentTextView) })
        AccessibilitySpanUtils.setTitleDescription(expandLinkView, expandLinkView.text)
        bindReportingData(moreButton, container.commentId)
    }

    /**
     * Hides the link and removes the line cap and ellipsis so the whole comment shows, until the
     * next bind restores the defaults.
     */
    private fun expandView(linkView: TextView, commentText: TextView) {
        linkView.visibility = View.GONE
        commentText.maxLines = Integer.MAX_VALUE
        commentText.ellipsize = null
    }

    private fun hideRemoveCommentLink() {
        removeCommentLink.visibility = View.GONE
        removeCommentDivider.visibility = View.GONE
    }

    private fun showRemoveCommentLink() {
        removeCommentLink.visibility = View.VISIBLE
        removeCommentDivider.visibility = View.VISIBLE
    }

    /**
     * Looks only at the last laid-out line. With a three-line cap and text cut there,
     * getEllipsisCount(2) is positive and the result is true. Zero lines gives false.
     */
    private fun isAtMaxLength(view: TextView): Boolean {
        view.layout?.let { layout ->
            val numLines = layout.lineCount
            return numLines != 0 && (0 < layout.getEllipsisCount(numLines - 1))
        }
        return false
    }

    private fun bindUpdatedAt(view: TextView, dateString: String, context: Context) {
        val dateFormat =  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.getDefault())
        // On a parse failure, both text and content description are cleared so a recycled row
        // shows no earlier date.
        val parsedDate = try {
            dateFormat.parse(dateString)
        } catch (e: ParseException) {
            view.text = ""
            view.contentDescription = null
            return
        }
        val formattedDate = DateFormatter.formatRelativeTime(context, parsedDate);

        view.text = formattedDate.primary
        view.contentDescription = formattedDate.secondary
    }

    /**
     * Shown on every comment, whether or not the author is deleted, with the comment id tagged as
     * COMMENT data.
     */
    private fun bindReportingData(widget: ContentFlaggingMoreButtonWidget, commentId: String) {
        widget.visibility = View.VISIBLE
        widget.setReportingData(ReportingDataType.COMMENT, commentId);
    }

    private fun setActorName(view: TextView, actorName: String) {
        view.text = actorName
        AccessibilitySpanUtils.setTitleDescription(view, actorName)
    }

    /**
     * The same string becomes the content description and also goes through setTitleDescription.
     * For a deleted user the image URL is null.
     */
    private fun setActorThumb(view: CircularProfileProgressView, imageDownloader: ImageDownloader, context: Context, actorImageUrl: String?, descriptionString: String) {
        view.loadImage(context, actorImageUrl, imageDownloader, ImageConfigType.ACTORTHUMBNAIL.imageConfig)
        view.contentDescription = descriptionString
        AccessibilitySpanUtils.setTitleDescription(view, descriptionString)
    }

    /**
     * The content description carries the full text even when the display is cut off by the line
     * cap.
     */
    private fun setCommentText(view: TextView, text: CharSequence) {
        view.text = text
        view.contentDescription = text
    }
}
