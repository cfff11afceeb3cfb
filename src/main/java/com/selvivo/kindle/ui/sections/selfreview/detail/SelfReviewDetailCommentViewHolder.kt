/*
 * Binds one comment row. The holder finds its views once, and bind sets every one of them,
 * listeners and visibility included, so a row reused for another comment keeps nothing of the last
 * one. A missing author profile gives the placeholder name, a null image URL and no profile
 * clicks. The remove link shows only when the viewer's URI matches the author's, and
 * onRemoveComment runs only after the user confirms in a dialog.
 */
package com.selvivo.kindle.ui.sections.selfreview.detail

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.amazon.ebook.util.text.LString
import com.selvivo.kindle.R
import com.selvivo.kindle.adapters.CommentListAdapter.CommentItem
import com.selvivo.kindle.imagehandler.ImageConfigFactory
import com.selvivo.kindle.imagehandler.ImageDownloader
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView
import com.selvivo.kindle.utils.AccessibilityUtils
import com.selvivo.kindle.utils.GoodDateFormat

/**
 * One comment on the user's own review: its author (name and picture, opening the profile), text
 * and date, and for the viewer's own comments a link that removes it after confirmation.
 */
class SelfReviewDetailCommentViewHolder(view: View) : CommentViewHolder(view) {
    private val actorName: TextView = itemView.findViewById(R.id.actor_name)
    private val actorThumbnail: CircularProfileProgressView = itemView.findViewById(R.id.actor_thumbnail)
    private val commentText: TextView = itemView.findViewById(R.id.comment_text)
    private val removeCommentLink: TextView = itemView.findViewById(R.id.remove_comment_link)
    private val timestamp: TextView = itemView.findViewById(R.id.timestamp)

    fun bind(
        comment: CommentItem,
        imageDownloader: ImageDownloader,
        currentUserUri: String?,
        onRemoveComment: (CommentItem) -> Unit,
    ) {
        val context = itemView.context
        val profile = comment.profile
        // Until the author's profile is attached the row shows the placeholder name.
        val name = if (profile != null) LString.getSafeDisplay(profile.displayName)
            else context.getString(R.string.anonymous_user_title)
        // One name serves as the visible text, the link's accessibility description and the
        // thumbnail's content description.
        actorName.text = name
        AccessibilityUtils.setLinkDescription(actorName, name)
        actorThumbnail.loadImage(context, profile?.imageUrl, imageDownloader, ImageConfigFactory.ACTORTHUMBNAIL.imageConfig)
        actorThumbnail.contentDescription = name
        // A click opens the profile only when the view's context implements
        // ResourceOnClickListener; otherwise it does nothing.
        val openProfile = View.OnClickListener { v ->
            if (profile != null) (v.context as? ResourceOnClickListener)?.onResourceClicked(profile)
        }
        // Listeners are cleared when there is no profile, so a recycled row does not keep the last
        // author's handler.
        actorName.setOnClickListener(if (profile != null) openProfile else null)
        actorThumbnail.setOnClickListener(if (profile != null) openProfile else null)

        commentText.text = comment.formattedText
        // If formatting yields null, both the text and its accessibility description become null.
        val date = GoodDateFormat.format(context, comment.comment.createdDate)
        timestamp.text = date?.date
        timestamp.contentDescription = date?.dateForAccessibility

        // Only the viewer's own comments can be removed.
        if (profile != null && currentUserUri != null && currentUserUri == profile.getURI()) {
            removeCommentLink.visibility = View.VISIBLE
            // Cancel only closes the dialog; the remove button passes the comment bound here to
            // onRemoveComment.
            removeCommentLink.setOnClickListener { v ->
                AlertDialog.Builder(v.context)
                    .setTitle(R.string.remove_comment_ask)
                    .setMessage(R.string.remove_comment_alert_body)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.remove_comment) { _, _ -> onRemoveComment(comment) }
                    .show()
            }
            AccessibilityUtils.setLinkDescription(removeCommentLink, removeCommentLink.text)
        } else {
            // Both the visibility and the listener are reset, for rows that are reused.
            removeCommentLink.visibility = View.GONE
            removeCommentLink.setOnClickListener(null)
        }
    }
}
