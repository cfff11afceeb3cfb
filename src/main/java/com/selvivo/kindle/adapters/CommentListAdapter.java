/*
 * List adapter that turns comment entries into rows. Live comments get a reused row with author
 * name, avatar, body, relative date, a report button and, for the viewer's own comments, a delete
 * button; deleted comments get a freshly inflated placeholder; any other entry gets one shared
 * empty-list view. getView picks the case, and getCommentView rebinds a row through a
 * CommentViewHolder stored in the view's tag, first resetting everything a previous comment could
 * have changed. Deletion goes through a confirmation dialog and then the RemoveCommentListener
 * supplied at construction. The body is cut to the layout's line limit, and a see-more link, shown
 * after layout when the last line is ellipsized, expands it in place.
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
import android.widget.TextView;

import com.selvivo.kindle.utils.AccessibilityUtils;
import app.common2.DateFormatter;
import ads.ViewFinder;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Comment;
import com.amazon.kindle.grok.Profile;
import com.selvivo.kindle.contentreporting.ReportingDataType;
import com.selvivo.kindle.ui.Html;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.ContentFlaggingMoreButtonWidget;

import java.util.Date;

import dialogs.AlertDialogFactory;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;

public class CommentListAdapter extends ItemAdapter<CommentListAdapter.CommentListItem> {

    /**
     * Called only after the user confirms deletion in the dialog built in getCommentView.
     */
    private final RemoveCommentListener removeListener;
    /**
     * Filled lazily from the first parent context that needs it and reused for every comment
     * without a profile.
     */
    private String placeholderText;
    /**
     * Compared with each profile's user id to decide whether the delete button appears; it must
     * not be null once a comment with a profile is bound.
     */
    private final String currentUserId;
    private final ImageDownloader imageLoader;

    /**
     * Holds the single empty-list view so getEmptyView inflates it at most once per adapter.
     */
    private static class CachedView {
        private View view;
    }
    private CachedView emptyHolder = new CachedView();

    /**
     * Per-row cache of child views, stored as the row's tag so a recycled row skips the lookups;
     * it also keeps the layout's default text colour, line limit and ellipsis for restoring on
     * rebind.
     */
    private final class CommentViewHolder {
        private CircularProfileProgressView profileImage;
        private TextView nameView;
        private final Context context;
        private final ImageDownloader imageLoader;
        private TextView deleteButton;
        private View optionsView;
        private TextView bodyView, dateView;
        private TextView seeMoreView;
        private ContentFlaggingMoreButtonWidget moreButton;
        private ColorStateList defaultTextColor;
        private int defaultMaxLines;
        private TextUtils.TruncateAt defaultEllipsize;

        CommentViewHolder(ImageDownloader imageLoader, View view) {
            this.context = view.getContext();
            this.imageLoader = imageLoader;
            profileImage = (CircularProfileProgressView) ViewFinder.findView(view, 2131427418);
            nameView = (TextView) ViewFinder.findView(view, 2131427417);
            bodyView = (TextView) ViewFinder.findView(view, 2131427681);
            deleteButton = (TextView) ViewFinder.findView(view, 2131428451);
            optionsView = ViewFinder.findView(view, 2131427683);
            dateView = (TextView) ViewFinder.findView(view, 2131428781);
            // Captured before any bind changes them, so these are the layout's own colour list,
            // body line limit and ellipsis.
            defaultTextColor = nameView.getTextColors();
            defaultMaxLines = bodyView.getMaxLines();
            defaultEllipsize = bodyView.getEllipsize();
            seeMoreView = (TextView) ViewFinder.findView(view, 2131428410);
            moreButton = (ContentFlaggingMoreButtonWidget) ViewFinder.findView(view, 2131428007);
        }
        
        /**
         * True only when a layout exists, has lines, and its last line had characters replaced by
         * the ellipsis; with no layout yet it returns false.
         */
        private boolean isEllipsized() {
            Layout layout = bodyView.getLayout();
            return layout != null && layout.getLineCount() != 0
                    && layout.getEllipsisCount(layout.getLineCount() - 1) > 0;
        }

        /**
         * Removes the line limit and ellipsis so the whole body shows; this lasts until the next
         * bind restores the defaults.
         */
        private void expandBody() {
            seeMoreView.setVisibility(View.GONE);
            bodyView.setMaxLines(Integer.MAX_VALUE);
            bodyView.setEllipsize(null);
        }


        private View findOptionsView() {
            return optionsView;
        }

        private TextView findDeleteButton() {
            return deleteButton;
        }

        private void setNameText(String name) {
            if (nameView != null) {
                nameView.setText(name);
                AccessibilityUtils.announce(nameView, name);
            }
        }

        /**
         * Used both for the placeholder, with a null URL, and for real profiles; the name becomes
         * the avatar's content description.
         */
        private void applyProfileImage(Context context, String imageUrl, String name) {
            if (profileImage != null) {
                profileImage.loadImage(context, imageUrl, imageLoader, ImageConfigFactory.ACTORTHUMBNAIL.imageConfig);
                profileImage.setContentDescription(name);
                AccessibilityUtils.announce(profileImage, name);
            }
        }

        private void setBodyText(CharSequence commentText) {
            if (bodyView != null) {
                bodyView.setText(commentText);
            }
        }

        /**
         * Shows the primary form of the relative time and exposes the secondary form as the
         * content description.
         */
        private void setDateText(Date date) {
            if (dateView != null) {
                DateFormatter.FormattedDate formattedDate = DateFormatter.formatRelativeTime(context, date);
                dateView.setText(formattedDate.getPrimary());
                dateView.setContentDescription(formattedDate.getSecondary());
            }
        }
    }

    /**
     * Receives the CommentItem the user chose to remove.
     */
    public interface RemoveCommentListener {
        void onRemoveComment(CommentItem entry);
    }

    public CommentListAdapter(final ImageDownloader imageLoader, String currentUserId, RemoveCommentListener removeListener) {
        this.imageLoader = imageLoader;
        this.currentUserId = currentUserId;
        this.removeListener = removeListener;
    }

    public abstract static class CommentListItem {

    }
    
    public static class EmptyItem extends CommentListItem {

    }

    /**
     * Wraps a comment together with its author profile, which is set separately and may stay null,
     * and with its body parsed once at construction.
     */
    public static class CommentItem extends CommentListItem {
        private CharSequence text;
        private Comment comment;
        private Profile profile;
        
        public CommentItem(Comment comment) {
            this.comment = comment;
            
            // A comment without text keeps a null formatted body, which the row's TextView shows
            // as empty.
            text = null;
            if (comment.getText() != null) {
                // The raw text is passed through getSafeDisplay first and only then parsed as HTML
                // with fromHtmlWithNullImageGetter.
                String sanitizedHTML = LString.getSafeDisplay(comment.getText());
                text = Html.fromHtmlWithNullImageGetter(sanitizedHTML);
            }            
        }

        public Comment getComment() {
            return comment;
        }

        public String getCommentId() {
            return comment.getId();
        }

        public Profile getProfile() {
            return profile;
        }
        
        public void setProfile(Profile profile) {
            this.profile = profile;
        }
        
        public CharSequence getFormattedText() {
            return text;
        }
        
        /**
         * A missing comment counts as deleted, as does one with any deletion time set.
         */
        public boolean isDeleted() {
            Comment comment = getComment();
            return comment == null || comment.getDeletedAt() != null;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the live-comment branch passes convertView on; the placeholder is inflated anew
        // each time and the empty view is always the same cached instance.
        CommentListItem item = (CommentListItem) getItem(position);

        View v = null;
        if (item instanceof CommentListAdapter.CommentItem) {
            CommentItem commentItem = (CommentListAdapter.CommentItem) item;
            if (commentItem.isDeleted()) {
                v = getNoCommentsView(parent);
            } else {
                v = getCommentView(convertView, parent, commentItem);
            }
        } else {
            v = getEmptyView(parent);
        }
        
        return v;
    }
    
    /**
     * @param viewParent
     *            parent
     * @return A view to render an empty comment list, inflated once and reused
     */
    private View getEmptyView(ViewGroup viewParent) {
        // The text is set only on the first inflation; later calls return the same view unchanged,
        // even for a different parent.
        if (emptyHolder.view == null) {
            LayoutInflater inflater = LayoutInflater.from(viewParent.getContext());
            emptyHolder.view = inflater.inflate(2131624137, viewParent, false);
    
            TextView textView = (TextView) ViewFinder.findView(emptyHolder.view, 2131428761);
            textView.setText(2132083051);
        }
        return emptyHolder.view;
    }
    
    private void bindReportingData(ContentFlaggingMoreButtonWidget moreButton, String reportingId) {
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setReportingData(ReportingDataType.COMMENT, reportingId);
    }

    /**
     * @param comment
     *            A comment, cannot be null
     * @param view
     *            A recycled view, can be anything
     * @param viewParent
     *            An android.view.ViewGroup
     * @return The View for the given comment, recycled when possible
     */
    public View getCommentView(View view, ViewGroup viewParent, final CommentItem comment) {
        final CommentViewHolder commentViewHolder;
        // Only rows this adapter inflated for comments carry a CommentViewHolder tag; a recycled
        // empty or placeholder view fails the check and a new comment row is inflated.
        if (view != null && view.getTag() instanceof CommentViewHolder) {
            commentViewHolder = (CommentViewHolder) view.getTag();
        } else {
            LayoutInflater inflater = LayoutInflater.from(viewParent.getContext());
            view = inflater.inflate(2131624135, viewParent, false);

            commentViewHolder = new CommentViewHolder(imageLoader, view);

            view.setTag(commentViewHolder);
        }

        // Without a profile the row shows the placeholder name and colour and clears both click
        // listeners and the delete and options views, so nothing from a recycled row's previous
        // author remains.
        if (comment.getProfile() == null) {
            if (placeholderText == null) {
                placeholderText = viewParent.getContext().getString(2132082904);
            }
            commentViewHolder.setNameText(placeholderText);
            commentViewHolder.nameView.setTextColor(commentViewHolder.context.getResources().getColor(2131099945));
            commentViewHolder.nameView.setOnClickListener(null);
            commentViewHolder.nameView.setContentDescription(placeholderText);            
            commentViewHolder.applyProfileImage(viewParent.getContext(), null, placeholderText);
            commentViewHolder.profileImage.setOnClickListener(null);
            commentViewHolder.profileImage.setContentDescription(placeholderText);
            commentViewHolder.findDeleteButton().setVisibility(View.GONE);
            commentViewHolder.findOptionsView().setVisibility(View.GONE);
        } else {
            String name = LString.getSafeDisplay(comment.getProfile().getDisplayName());
            commentViewHolder.setNameText(name);
            // Restores the layout's colour in case this recycled row last showed the placeholder
            // colour.
            commentViewHolder.nameView.setTextColor(commentViewHolder.defaultTextColor);
            View.OnClickListener goToProfile = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The profile is read at click time, and nothing happens unless the row's
                    // context implements ResourceOnClickListener.
                    if (v.getContext() instanceof ResourceOnClickListener) {
                        ((ResourceOnClickListener) v.getContext()).onResourceClicked(comment.getProfile());
                    }
                }
            };
            commentViewHolder.nameView.setOnClickListener(goToProfile);
            commentViewHolder.profileImage.setOnClickListener(goToProfile);
            commentViewHolder.applyProfileImage(viewParent.getContext(), comment.getProfile().getImageUrl(), name);
            
            // Delete and options appear only when the profile's user id equals the current user's
            // id; the else branch hides them again on recycled rows.
            if (currentUserId.equals(comment.getProfile().getUserId())) {
                // A new listener is set on every bind so a recycled button removes the comment now
                // shown, not an earlier one.
                commentViewHolder.findDeleteButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The negative button has no listener and only dismisses; the positive one
                        // hands this CommentItem to removeListener.
                        AlertDialogFactory.create(v.getContext())
                            .setTitle(2132083913)
                            .setMessage(2132083912)
                            .setNegativeButton(2132083028, null)
                            .setPositiveButton(2132083911, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    removeListener.onRemoveComment(comment);
                                }
                            })
                            .show();                    
                    }
                });
                commentViewHolder.findDeleteButton().setVisibility(View.VISIBLE);
                commentViewHolder.findOptionsView().setVisibility(View.VISIBLE);
                AccessibilityUtils.announce(commentViewHolder.findDeleteButton(), commentViewHolder.findDeleteButton().getText());
            } else {
                commentViewHolder.findDeleteButton().setVisibility(View.GONE);
                commentViewHolder.findOptionsView().setVisibility(View.GONE);
            }
        }

        // A recycled row may have been expanded by "see more", so the layout's line limit and
        // ellipsis come back before the new body is set.
        commentViewHolder.bodyView.setMaxLines(commentViewHolder.defaultMaxLines);
        commentViewHolder.bodyView.setEllipsize(commentViewHolder.defaultEllipsize);
        commentViewHolder.setBodyText(comment.getFormattedText());
        commentViewHolder.setDateText(comment.getComment().getCreatedDate());

        // Measured once the new body has been laid out: right after setText a new row has no
        // layout yet and a recycled row may still hold the previous comment's.
        commentViewHolder.bodyView.post(new Runnable() {

            @Override
            public void run() {
                commentViewHolder.seeMoreView.setVisibility(
                        commentViewHolder.isEllipsized() ? View.VISIBLE : View.GONE);
            }
        });
        AccessibilityUtils.announce(commentViewHolder.seeMoreView, commentViewHolder.seeMoreView.getText());
        // Each bind installs a listener that expands this row's body in place; it stays expanded
        // until the row is rebound.
        commentViewHolder.seeMoreView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                commentViewHolder.expandBody();
            }
        });
        
        // The report button is made visible on every comment row, with a reporting id made of a
        // fixed prefix and the comment's id.
        bindReportingData(commentViewHolder.moreButton, "kca://activity/" + comment.getCommentId());

        return view;
    }
    
    /**
     * @param viewParent
     *            parent
     * @return A placeholder view shown in place of a comment
     */
    public View getNoCommentsView(ViewGroup viewParent) {
        // Inflated anew on each call, unlike the empty view, and never given a holder tag.
        LayoutInflater inflater = LayoutInflater.from(viewParent.getContext());
        View crafted = inflater.inflate(2131624136, viewParent, false);

        TextView textView = (TextView) ViewFinder.findView(crafted, 2131428761);
        textView.setText(2132083050);
        return crafted;
    }

    /**
     * True when a first entry exists and is not a CommentItem, e.g. a list starting with an
     * EmptyItem; an empty adapter returns false.
     */
    public boolean hasLeadingHeader() {
        return getCount() > 0 && !(getItem(0) instanceof CommentItem);
    }
    
}
