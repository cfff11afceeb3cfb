/*
 * Looks up every view of an update row once, from the row passed to the constructor. The views are
 * kept in package-private fields that renderers in this package read directly, with getters for
 * other callers. The constructor also creates three ResourceOpeningReadMore helpers, one each for
 * review, quote and note text. Each helper is attached as the read-more listener of a text view
 * and fired by taps on the text view it wraps. A holder therefore belongs to one inflated row, and
 * its helpers live as long as the holder.
 */
package activityview;

import com.selvivo.kindle.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvivo.kindle.ui.listeners.ResourceOpeningReadMore;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.ContentFlaggingMoreButtonWidget;
import com.selvivo.kindle.ui.widgets.EllipsizingTextView;
import com.selvivo.kindle.ui.widgets.ImageSupportingTextView;
import com.selvivo.kindle.ui.widgets.ProgressImageView;
import com.selvivo.kindle.ui.widgets.SocialFooterWidget;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;

import app.common2.AccessibilitySpanUtils;
import app.common2.ViewUtils;

/**
 * ViewHolder for the views of an update row.
 */
public class UpdateViewHolder {
    /**
     * Package-private so ActivityViewBuilder subclasses here, such as ReviewUpdateRenderer, can
     * use these views without getters.
     */
    CircularProfileProgressView profileView;
    TextView titleText, subtitleText;
    ImageSupportingTextView primaryText, secondaryText;
    ImageView iconImageView;
    View actionContainer;
    Button actionButton;
    ProgressImageView coverImage;
    TextView coverCaption;
    ImageButton shareButton;

    ProgressBar loadingBar;
    TextView footerTitle,footerSubtitle;
    View footerView;

    TextView reviewText;
    TextView quoteBody;
    TextView spoilerText;
    View bottomContainer;
    View quoteContainer;
    CircularProfileProgressView quoteProfileView;
    TextView quoteTitle;
    TextView quoteSubtitle;
    EllipsizingTextView quoteText;
    TextView badgeText;
    ContentFlaggingMoreButtonWidget moreButton;
    /**
     * The inner update_event_layout, returned by getLayout; distinct from rootRowView.
     */
    ConstraintLayout rootView;
    WtrAndRatingWidget ratingWidget;

    Button primaryButton;
    Button secondaryButton;
    TextView noteText;
    TextView headerTitle;
    TextView headerSubtitle;
    View commentContainer;
    View spoilerContainer;

    TextView infoText;
    ProgressBar progressBar;

    TextView statusText;
    TextView coverLabel;

    SocialFooterWidget socialFooter;

    /**
     * The view handed to the constructor, returned by getRootView.
     */
    View rootRowView;
    /**
     * Final and created once in the constructor, so a holder keeps the same read-more helpers
     * across binds; renderers change only their state and arguments.
     */
    final ResourceOpeningReadMore reviewReadMore;
    final ResourceOpeningReadMore quoteReadMore;
    final ResourceOpeningReadMore noteReadMore;

    public UpdateViewHolder(View rootView) {
        rootRowView=rootView;
        profileView = ViewUtils.findView(rootView, R.id.update_profile);
        titleText = ViewUtils.findView(rootView, R.id.update_title_text);
        subtitleText = ViewUtils.findView(rootView,R.id.update_subtitle_text);
        actionContainer = ViewUtils.findView(rootView,R.id.update_action_container);
        coverImage = ViewUtils.findView(rootView, R.id.update_cover_image);
        coverCaption = ViewUtils.findView(rootView, R.id.update_cover_caption);
        coverLabel = ViewUtils.findView(rootView, R.id.update_cover_label);
        ratingWidget=ViewUtils.findView(rootView,R.id.update_rating_widget);
        primaryText=ViewUtils.findView(rootView,R.id.update_desc_item);
        secondaryText = ViewUtils.findView(rootView, R.id.update_desc_item_small);
        footerView = ViewUtils.findView(rootView, R.id.update_footer);
        loadingBar = ViewUtils.findView(rootView, R.id.update_loading_bar);
        footerTitle = ViewUtils.findView(rootView, R.id.update_footer_title);
        footerSubtitle = ViewUtils.findView(rootView, R.id.update_footer_subtitle);
        socialFooter = ViewUtils.findView(rootView, R.id.update_social_footer);
        quoteContainer = ViewUtils.findView(rootView, R.id.createQuoteContainerView);
        commentContainer = ViewUtils.findView(rootView, R.id.update_comment_group);

        // These four are searched inside quoteContainer rather than the whole row, so their ids
        // resolve only within that container, and quoteContainer must be found first.
        quoteProfileView= ViewUtils.findView(quoteContainer,R.id.quoted_profile_view);
        quoteTitle= ViewUtils.findView(quoteContainer,R.id.quoted_author_text);
        quoteSubtitle=ViewUtils.findView(quoteContainer,R.id.quoted_info_text);
        quoteText=ViewUtils.findView(quoteContainer,R.id.quoted_text);
        reviewText = ViewUtils.findView(rootView, R.id.update_review);
        quoteBody = ViewUtils.findView(rootView, R.id.update_quote);
        noteText = ViewUtils.findView(quoteContainer, R.id.quoted_note_text);
        spoilerContainer = ViewUtils.findView(rootView, R.id.update_spoiler_container);
        bottomContainer = ViewUtils.findView(rootView, R.id.update_spoiler_bottom_container);
        // spoilerText is looked up by update_secondary_text and is a different view from
        // secondaryText, which comes from update_desc_item_small.
        spoilerText = ViewUtils.findView(rootView, R.id.update_secondary_text);
        primaryButton = ViewUtils.findView(rootView, R.id.update_primary_button);
        secondaryButton = ViewUtils.findView(rootView, R.id.update_secondary_button);
        moreButton = ViewUtils.findView(rootView, R.id.update_more_button);
        // progressBar (loading_progress_bar) is a different view from loadingBar
        // (update_loading_bar); getLoadingBar returns progressBar.
        progressBar = ViewUtils.findView(rootView, R.id.loading_progress_bar);
        this.rootView = ViewUtils.findView(rootView, R.id.update_event_layout);
        headerTitle = ViewUtils.findView(rootView, R.id.update_header_title);
        headerSubtitle = ViewUtils.findView(rootView, R.id.update_header_subtitle);
        shareButton = ViewUtils.findView(rootView, R.id.update_share_btn);
        badgeText = ViewUtils.findView(rootView, R.id.update_badge_message);
        actionButton = ViewUtils.findView(rootView, R.id.update_action_button);
        statusText = ViewUtils.findView(rootView, R.id.update_book_status);
        iconImageView = ViewUtils.findView(rootView, R.id.activity_top_light_icon);
        infoText = ViewUtils.findView(rootView,R.id.update_information_text);

        // Calls enableRemoveFromShelf(false) on every row's rating widget; ratingWidget must exist
        // in the layout because it is dereferenced here.
        ratingWidget.enableRemoveFromShelf(false);

        // The review helper wraps reviewText but is registered on secondaryText. Read-more from
        // the small description and taps on reviewText therefore both reach the same helper, and
        // taps call onReadMoreClicked with null.
        reviewReadMore = new ResourceOpeningReadMore(reviewText);
        secondaryText.setReadMoreListener(reviewReadMore);
        // The accessibility description is taken from whatever text reviewText holds at
        // construction, before any update is bound.
        AccessibilitySpanUtils.setTitleDescription(reviewText, reviewText.getText());
        reviewText.setOnClickListener(v -> reviewReadMore.onReadMoreClicked(null));

        // Quotes follow the same pattern: the helper wraps quoteBody and listens on primaryText.
        // Here the click listener is set before the accessibility description.
        quoteReadMore = new ResourceOpeningReadMore(quoteBody);
        primaryText.setReadMoreListener(quoteReadMore);
        quoteBody.setOnClickListener(v -> quoteReadMore.onReadMoreClicked(null));
        AccessibilitySpanUtils.setTitleDescription(quoteBody, quoteBody.getText());

        // For notes, the helper wraps noteText and listens on quoteText; both views were found
        // inside quoteContainer.
        noteReadMore = new ResourceOpeningReadMore(noteText);
        quoteText.setReadMoreListener(noteReadMore);
        noteText.setOnClickListener(v -> noteReadMore.onReadMoreClicked(null));
        AccessibilitySpanUtils.setTitleDescription(noteText, noteText.getText());
    }

    public TextView getNoteText() {
        return noteText;
    }

    public ResourceOpeningReadMore getNoteReadMore() {
        return noteReadMore;
    }

    public View getSpoilerText() {
        return spoilerText;
    }

    public Button getPrimaryButton() {
        return primaryButton;
    }

    /**
     * Returns the inner update_event_layout, not the row view; getRootView returns the view passed
     * to the constructor.
     */
    public View getLayout() {

        return rootView;
    }

    /**
     * The EllipsizingTextView inside quoteContainer whose read-more listener is noteReadMore,
     * widened to View.
     */
    public View getQuoteText() {
        return quoteText;
    }

    public TextView getReviewText() {
        return reviewText;
    }

    public TextView getStatusText() {
        return statusText;
    }

    public TextView getInfoText() {
        return infoText;
    }

    public WtrAndRatingWidget getRatingWidget() {
        return ratingWidget;
    }

    public TextView getTitleText() {
        return titleText;
    }


    public TextView getSubtitleText() {
        return subtitleText;
    }

    public View getActionContainer() {
        return actionContainer;
    }

    public ProgressImageView getCoverImage() {
        return coverImage;
    }

    public TextView getCoverCaption() {
        return coverCaption;
    }

    public View getActionButton() {
        return actionButton;
    }

    /**
     * Returns the same view as getIconImageView.
     */
    public View getIconImage() {
        return iconImageView;
    }

    public ContentFlaggingMoreButtonWidget getMoreButton() {
        return moreButton;
    }

    public View getRootView() {
        return rootRowView;
    }

    public CircularProfileProgressView getProfileView() {
        return profileView;
    }

    public TextView getQuoteBody() {
        return quoteBody;
    }

    public View getCommentContainer() {
        return commentContainer;
    }

    public View getQuoteContainer() {
        return quoteContainer;
    }

    public ImageSupportingTextView getPrimaryText() {
        return primaryText;
    }

    public ResourceOpeningReadMore getReviewReadMore() {
        return reviewReadMore;
    }

    public ResourceOpeningReadMore getQuoteReadMore() {
        return quoteReadMore;
    }

    public Button getSecondaryButton() {
        return secondaryButton;
    }

    public ImageSupportingTextView getSecondaryText() {
        return secondaryText;
    }

    /**
     * Returns progressBar, not the loadingBar field.
     */
    public View getLoadingBar() {
        return progressBar;
    }

    public View getShareButton() {
        return shareButton;
    }

    public View getSpoilerContainer() {
        return spoilerContainer;
    }

    public View getBadgeText() {
        return badgeText;
    }

    public ImageView getIconImageView() {
        return iconImageView;
    }

    public TextView getCoverLabel() {
        return coverLabel;
    }

    public SocialFooterWidget getSocialFooter() {
        return socialFooter;
    }

    public View getBottomContainer() {
        return bottomContainer;
    }

    public View getFooterView() {
        return footerView;
    }
}
