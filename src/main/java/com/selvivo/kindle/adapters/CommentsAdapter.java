/*
 * Builds the rows for a list of comment entries. getView chooses a row for each item: a
 * flagged-notice row for a flagged or null comment, a full comment row for any other CommentEntry,
 * and one cached header row for any other entry. Comment rows keep a CommentViewHolder in the
 * row's tag, so a recycled row is rebound with a new name, avatar, body, date and reporting
 * button, and its body is collapsed again each time. The delete option appears only when the
 * current user id equals the author's URI, and confirming the dialog passes the entry to the
 * removal listener. A pre-draw check of body truncation decides whether the "show all" toggle
 * appears, and tapping it expands that row.
 */
package com.selvivo.kindle.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.common2.AccessibilitySpanUtils;
import app.common2.DateFormatter;
import app.common2.ViewUtils;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Comment;
import com.amazon.kindle.grok.Profile;
import com.selvivo.R;
import com.selvivo.kindle.contentreporting.ReportingDataType;
import com.selvivo.kindle.ui.Html;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.widgets.CircleProgressImageView;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.ContentFlaggingMoreButtonWidget;

import java.util.Date;

import dialogs.AlertDialogFactory;

import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;

/**
 * An adapter that backs a list of comments.
 */
public class CommentsAdapter extends ListAdapterBase {

    /** A single item. */
    public static abstract class ListEntry {}

    /** An entry in the list of comments presented to the user. */
    public static class CommentEntry extends ListEntry {
        /**
         * May be null; isFlagged then reports true, so the entry is shown as a flagged notice.
         */
        private Comment comment;
        /**
         * Styled body text, built once at construction and reused on every bind; null when the
         * comment or its text is null.
         */
        private CharSequence text;
        /**
         * Not set by the constructor; it stays null until setAuthor is called, and getCommentView
         * treats a null author as a deleted member.
         */
        private Profile author;

        /** Creates an entry for the given {@link Comment}. */
        public CommentEntry(final Comment comment) {
            super();
            this.comment = comment;
            this.text = null;
            if (comment != null && comment.getText() != null) {
                // The safe display form of the raw text is converted from HTML here, once, rather
                // than on every bind.
                this.text = Html.fromHtmlWithNullImageGetter(LString.getSafeDisplay(comment.getText()));
            }
        }

        public Comment getComment() {
            return comment;
        }

        public String getCommentId() {
            // Needs a non-null comment; getCommentView uses the id to build the reporting URI.
            return this.comment.getId();
        }

        public Profile getAuthor() {
            return this.author;
        }

        public void setAuthor(Profile author) {
            this.author = author;
        }

        // True if there is no comment or the comment has been flagged.
        public boolean isFlagged() {
            if (comment == null) return true;
            // Any non-null flag value counts as flagged, whatever it contains.
            return (comment.getFlag() != null);
        }
        public CharSequence getText2() {
            return text;
        }
    }

    /** A non-comment entry; the adapter shows a message row in its place. */
    public static class FooterEntry extends ListEntry {}

    /**
     * Implemented by the adapter's owner; it is called only after the author confirms the delete
     * dialog, and the removal itself is left to it.
     */
    public interface CommentRemovalListener {
        /** Handle a remove action on the given comment. */
        public void onRemoveComment(CommentEntry comment);
    }

    private final CommentRemovalListener removalListener;

    /**
     * Caches the child views of one inflated comment row, plus the body's original max-lines and
     * ellipsize and the name's original colors, so a recycled row can be put back to its layout
     * defaults.
     */
    private final class CommentViewHolder {
        private final Context context;
        private final ImageDownloader imageLoader;
        private CircularProfileProgressView avatarView;
        private TextView nameView;
        private TextView bodyView;
        private TextView dateView;
        private TextView toggleView;
        private ContentFlaggingMoreButtonWidget moreButton;
        private TextView expandButtonText;
        private View extraView;
        private ColorStateList defaultTextColors;
        private int defaultMaxLines;
        private TextUtils.TruncateAt defaultEllipsize;

        CommentViewHolder(final ImageDownloader imageLoader, final View view) {
            context = view.getContext();
            this.imageLoader = imageLoader;
            avatarView = (CircularProfileProgressView)ViewUtils.findView(view, R.id.comment_avatar);
            nameView = (TextView)ViewUtils.findView(view, R.id.comment_username);
            bodyView = (TextView)ViewUtils.findView(view, R.id.comment_body);
            // Read from the inflated layout before any bind changes them; getCommentView restores
            // both on every bind because expandBodyText overwrites them.
            defaultMaxLines = bodyView.getMaxLines();
            defaultEllipsize = bodyView.getEllipsize();
            expandButtonText = (TextView) ViewUtils.findView(view, R.id.comment_options_button);
            extraView = ViewUtils.findView(view, R.id.second_line_spacer);
            dateView = (TextView)ViewUtils.findView(view, R.id.comment_date);
            // Saved because deleted-member rows recolor the name, and a recycled row must get the
            // original colors back.
            defaultTextColors = nameView.getTextColors();
            toggleView = (TextView)ViewUtils.findView(view, R.id.comment_show_all);
            moreButton = (ContentFlaggingMoreButtonWidget)ViewUtils.findView(view, R.id.content_flagging_more_button_widget);
        }

        /**
         * Returns true if the TextView used to display comment text in {@link #setBodyText(CharSequence)} is
         * ellipsized, false otherwise.  If it is ellipsized then the "show all" button will be
         * displayed and the CommentViewHolder will expand the body text if the user clicks it. */
        private boolean isEllipsized() {
            final Layout layout = bodyView.getLayout();
            return (layout != null &&layout.getLineCount() != 0 && layout.getEllipsisCount(layout.getLineCount()-1) > 0);
        }

        /** Ensures that the full body text is being displayed.
         * @see #isEllipsized()
         */
        private void expandBodyText() {
            // The toggle is hidden because once expanded there is nothing more to show.
            toggleView.setVisibility(View.GONE);
            // Removes the line limit and the ellipsis. A recycled row is collapsed again in
            // getCommentView.
            bodyView.setMaxLines(Integer.MAX_VALUE);
            bodyView.setEllipsize(null);
        }

        private View getExtraView() {
            return this.extraView;
        }

        private TextView getToggleText() {
            return this.expandButtonText;
        }

        /** Sets the displayed name of the comment author. */
        private void setNameText(final String nameText) {
            if (this.nameView != null) {
                this.nameView.setText(nameText);
                AccessibilitySpanUtils.setTitleDescription(nameView, nameText);
            }
        }

        /** Loads the avatar image for the author. */
        private void loadAvatarImage(final Context context, final String avatarUrl, final String description) {
            if (this.avatarView != null) {
                this.avatarView.loadImage(context, avatarUrl, imageLoader, ImageConfigFactory.ACTORTHUMBNAIL.imageConfig);
                avatarView.setContentDescription(description);
                AccessibilitySpanUtils.setTitleDescription(avatarView, description);
            }
        }

        /** Sets the displayed body text for the comment. */
        private void setBodyText(final CharSequence bodyText) {
            if (this.bodyView != null) {
                this.bodyView.setText(bodyText);
            }
        }

        /** Sets the displayed date text for the comment. */
        private void setDateText(final Date date) {
            if (this.dateView != null) {
                // The primary form is shown and the secondary form becomes the content description
                // for accessibility.
                final DateFormatter.FormattedDate formattedDate = DateFormatter.formatRelativeTime(context, date);
                this.dateView.setText(formattedDate.getPrimary());
                this.dateView.setContentDescription(formattedDate.getSecondary());
            }
        }
    }

    public CommentsAdapter(final ImageDownloader imageLoader, final String currentUserId, final CommentRemovalListener removalListener) {
        this.imageLoader = imageLoader;
        this.currentUserId = currentUserId;
        this.removalListener = removalListener;
    }

    /**
     * The deleted-member label, loaded from resources the first time a row has no author and then
     * reused.
     */
    private String emptyText;

    public View getCommentView(View convertView, final ViewGroup parent, final CommentEntry item) {
        final CommentViewHolder viewHolder;
        // A view is reused only if its tag is a CommentViewHolder; flagged-notice and header views
        // carry no such tag, so they are never rebound as comment rows.
        if (convertView == null || !(convertView.getTag() instanceof CommentViewHolder)) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_comment, parent, false);
            viewHolder = new CommentViewHolder(imageLoader, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CommentViewHolder)convertView.getTag();
        }
        // A null author is shown as a deleted member: a fixed label, the deleted-user color, a
        // null avatar URL, no click handlers and no delete option.
        if (item.getAuthor() == null) {
            if (emptyText == null) {
                emptyText = parent.getContext().getString(R.string.forum_shelf_deleted_member_label);
            }
            viewHolder.setNameText(emptyText);
            viewHolder.nameView.setTextColor(viewHolder.context.getResources().getColor(R.color.deleted_forum_user_text_color));
            viewHolder.nameView.setOnClickListener(null);
            viewHolder.nameView.setContentDescription(emptyText);

            viewHolder.loadAvatarImage(parent.getContext(), null, emptyText);
            viewHolder.avatarView.setOnClickListener(null);
            viewHolder.avatarView.setContentDescription(emptyText);
            viewHolder.getToggleText().setVisibility(View.GONE);
            viewHolder.getExtraView().setVisibility(View.GONE);
        } else {
            // The author is present, so the name and its colors set by an earlier deleted-member
            // bind of this row are replaced.
            final String displayName = LString.getSafeDisplay(item.getAuthor().getDisplayName());
            viewHolder.setNameText(displayName);
            viewHolder.nameView.setTextColor(viewHolder.defaultTextColors);
            // The author is read when the tap happens, and the tap does nothing unless the view's
            // context implements ResourceOnClickListener.
            final View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getContext() instanceof ResourceOnClickListener) {
                        ((ResourceOnClickListener) view.getContext()).onResourceClicked(item.getAuthor());
                    }
                }
            };
            viewHolder.nameView.setOnClickListener(clickListener);
            viewHolder.avatarView.setOnClickListener(clickListener);

            viewHolder.loadAvatarImage(parent.getContext(), item.getAuthor().getImageUrl(), displayName);

            // Match on the author's URI; currentUserId must be non-null because equals is called
            // on it.
            if (this.currentUserId.equals(item.getAuthor().getUri())) {
                // Only the author may delete the comment.
                viewHolder.getToggleText().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            // Cancel closes the dialog with no action; Delete passes this entry to
                            // removalListener.
                            AlertDialogFactory.createBuilder(view.getContext())
                                    .setTitle(R.string.forum_thread_delete_entity_title)
                                    .setMessage(R.string.forum_reply_delete_entity_body)
                                    .setNegativeButton(R.string.cancel, null)
                                    .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            removalListener.onRemoveComment(item);
                                        }
                                    }).show();
                        }
                    });
                viewHolder.getToggleText().setVisibility(View.VISIBLE);
                viewHolder.getExtraView().setVisibility(View.VISIBLE);
                AccessibilitySpanUtils.setTitleDescription(viewHolder.getToggleText(), viewHolder.getToggleText().getText());
            } else {
                // Must be hidden explicitly, since a recycled row may have shown the delete option
                // for the user's own comment.
                viewHolder.getToggleText().setVisibility(View.GONE);
                viewHolder.getExtraView().setVisibility(View.GONE);
            }
        }
        // The body is collapsed before the new text is set, because an earlier expand of this
        // recycled row removed the line limit.
        viewHolder.bodyView.setMaxLines(viewHolder.defaultMaxLines);
        viewHolder.bodyView.setEllipsize(viewHolder.defaultEllipsize);
        viewHolder.setBodyText(item.getText2());
        // The comment is non-null here: getView sends null-comment entries to the flagged row
        // because isFlagged returns true for them.
        viewHolder.setDateText(item.getComment().getCreatedDate());

        // Measured just before the row is drawn, once the new text has been laid out.
        viewHolder.toggleView.setVisibility(View.GONE);
        // The listener removes itself on its first call, so it measures once per bind; returning
        // true lets the draw go ahead. The toggle stays hidden until then, so a recycled row never
        // shows a toggle left over from its earlier text.
        viewHolder.bodyView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                viewHolder.bodyView.getViewTreeObserver().removeOnPreDrawListener(this);
                viewHolder.toggleView.setVisibility(viewHolder.isEllipsized() ?
                        View.VISIBLE : View.GONE);
                return true;
            }
        });
        AccessibilitySpanUtils.setTitleDescription(viewHolder.toggleView, viewHolder.toggleView.getText());
        // A tap expands only this holder's body; the next bind of the row collapses it again.
        viewHolder.toggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.expandBodyText();
            }
        });
        // The reporting URI is a fixed prefix plus the comment id, and the widget is made visible
        // on every bind.
        bindReportingData(viewHolder.moreButton, "kca://activity/" + item.getCommentId());
        return convertView;
    }

    private void bindReportingData(final ContentFlaggingMoreButtonWidget widget, final String resourceUri) {
        widget.setVisibility(View.VISIBLE);
        widget.setReportingData(ReportingDataType.COMMENT, resourceUri);
    }

    // Row shown in place of a flagged comment.
    public View getFooterView(final ViewGroup parent) {
        // A new view is inflated on every call, with no reuse and no tag.
        View view = LayoutInflater.from(parent.getContext()). inflate(R.layout.list_item_flagged_comment, parent, false);
        ((TextView)ViewUtils.findView(view, R.id.comment_flagged_text)).setText(R.string.comments_flagged);
        return view;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // The cast assumes every item is a ListEntry.
        ListEntry item = (ListEntry) this.getItem(position);
        if(item instanceof CommentEntry) {
            CommentEntry commentEntry = (CommentEntry)item;
            // The flag check comes first so that a null-comment entry never reaches
            // getCommentView, which reads the comment's date and id.
            if (commentEntry.isFlagged()){
                return getFooterView(parent);
            }
            return getCommentView(convertView, parent, commentEntry);
        }
        else {
            // Any entry that is not a CommentEntry, FooterEntry included, gets the cached header
            // view.
            return getHeaderView(parent);
        }
    }

    // Caches the single view shown for non-comment entries.
    private static class HeaderViewHolder {

        /**
         * Null until getHeaderView first runs; after that the same instance is returned for every
         * non-comment position.
         */
        private View view;

        static View getView2(HeaderViewHolder headerViewHolder) {
            return headerViewHolder.view;
        }

        static void setView(HeaderViewHolder headerViewHolder, View view) {
            headerViewHolder.view = view;
        }
    }

    /**
     * One holder per adapter, so each adapter instance caches its own header view.
     */
    private HeaderViewHolder headerHolder = new HeaderViewHolder();

    private View getHeaderView(final ViewGroup parent) {
        // The view is inflated and its text set once; later calls ignore parent and return the
        // cached view.
        if (HeaderViewHolder.getView2(headerHolder) == null) {
            HeaderViewHolder.setView(headerHolder, LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_comments_header, parent, false));
            ((TextView)ViewUtils.findView(HeaderViewHolder.getView2(headerHolder), R.id.comment_flagged_text)).setText(R.string.comments_section_header);
        }
        return HeaderViewHolder.getView2(headerHolder);
    }
    // Returns true when the first row in this adapter is not a comment.
    public boolean isShowingEmptyMessage() {
        // An empty adapter gives false. Example: if the first item is a FooterEntry, this returns
        // true.
        if(this.getCount() > 0) {
            final Object item = this.getItem(0);
            return !(item instanceof CommentEntry);
        }
        return false;
    }

    /**
     * Compared with each author's URI to decide whether the delete option is shown.
     */
    private final String currentUserId;
    /**
     * Passed to each new CommentViewHolder for loading avatars.
     */
    private final ImageDownloader imageLoader;
}
