/*
 * Holds direct references to the subviews of one feed activity item, so views are looked up once,
 * when the holder is made, rather than on each bind. The constructor finds each view by id under
 * the item's root, except the social-action pieces, which are searched inside the social action
 * header. It also wires three read-more pairs, each joining an expandable text widget, a
 * ResourceOpeningReadMore listener and a tappable link. Callers then reach the views through the
 * getters or, within the feed package, through the package-private fields.
 */
package com.selvivo.kindle.feed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.listeners.ResourceOpeningReadMore;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.ContentFlaggingMoreButtonWidget;
import com.selvivo.kindle.ui.widgets.EllipsizingTextView;
import com.selvivo.kindle.ui.widgets.ImageSupportingTextView;
import com.selvivo.kindle.ui.widgets.ProgressImageView;
import com.selvivo.kindle.ui.widgets.SocialFooterWidget;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;
import com.selvivo.kindle.utils.AccessibilityUtils;
import com.selvivo.kindle.utils.UiUtils;

public class ActivityItemViewHolder {
    /**
     * Root view the holder was built from; every lookup that is not nested in the social header
     * starts here.
     */
    View activityView;
    CircularProfileProgressView actorThumbnail;
    TextView updateTitle;
    TextView timestamp;
    View bookAndStatusContainer;
    ProgressImageView bookThumbnail;
    TextView bookTitle;
    TextView bookAuthor;
    WtrAndRatingWidget wtrWidget;
    ImageSupportingTextView altText;
    ImageSupportingTextView updateText;
    /**
     * Container for the progress bar and the two page-count labels below; those three have no
     * getter, so only same-package code reaches them, through the fields.
     */
    View readingProgress;
    ProgressBar readingProgressBar;
    TextView readingProgressBookPages;
    TextView readingProgressWithoutTotalPages;
    SocialFooterWidget socialFooterWidget;
    /**
     * Parent of the social actor thumbnail, title, timestamp, text and read-more link; the
     * constructor searches for those inside this view rather than the item root.
     */
    View updateSocialActionHeader;
    View updateSocialActionDivider;
    CircularProfileProgressView socialActorThumbnail;
    TextView socialActionTitle;
    TextView socialActionTimestamp;
    EllipsizingTextView socialActionText;
    TextView updateTextReadMoreLink;
    TextView altTextReadMoreLink;
    TextView socialTextReadMoreLink;
    /**
     * Both delete links are found from the item root, not from the social header.
     */
    View socialDeleteUpdateLink;
    View genericDeleteUpdateLink;
    TextView spoilersText;
    Button spoilersButton;
    Button editButton;
    ContentFlaggingMoreButtonWidget moreButton;
    ProgressBar loadingSpinner;
    ConstraintLayout sponsorLayout;
    TextView sponsoredText;
    TextView sponsorLink;
    ImageButton adDropdown;
    TextView bodyTextHeader;
    Button callToActionButton;
    TextView adTitle;
    ImageView flexAdBackground;
    TextView notInterestedText;

    /**
     * One listener per expandable text; final and set only in the constructor, so each stays tied
     * to its link for the life of the holder.
     */
    final ResourceOpeningReadMore readMoreListener;
    final ResourceOpeningReadMore altReadMoreListener;
    final ResourceOpeningReadMore socialReadMoreListener;

    public ActivityItemViewHolder(View activityView) {
        this.activityView = activityView;
        // Each cast assumes the layout declares that id with that widget class; a layout that uses
        // another class makes the constructor throw ClassCastException.
        actorThumbnail = (CircularProfileProgressView) UiUtils.findViewById(activityView, R.id.actor_thumbnail);
        updateTitle = (TextView) UiUtils.findViewById(activityView, R.id.update_title);
        timestamp = (TextView) UiUtils.findViewById(activityView, R.id.timestamp);
        bookAndStatusContainer = UiUtils.findViewById(activityView, R.id.book_and_status_container);
        bookThumbnail = (ProgressImageView) UiUtils.findViewById(activityView, R.id.book_thumbnail);
        bookTitle = (TextView) UiUtils.findViewById(activityView, R.id.book_title);
        bookAuthor = (TextView) UiUtils.findViewById(activityView, R.id.book_author);
        wtrWidget = (WtrAndRatingWidget) UiUtils.findViewById(activityView, R.id.read_status_wrapper);
        altText = (ImageSupportingTextView) UiUtils.findViewById(activityView, R.id.update_quote);
        updateText = (ImageSupportingTextView) UiUtils.findViewById(activityView, R.id.update_text);
        readingProgress = UiUtils.findViewById(activityView, R.id.reading_progress);
        readingProgressBar = (ProgressBar) UiUtils.findViewById(activityView, R.id.reading_progress_bar);
        readingProgressBookPages = (TextView) UiUtils.findViewById(activityView, R.id.reading_progress_book_pages);
        readingProgressWithoutTotalPages = (TextView) UiUtils.findViewById(activityView, R.id.reading_progress_without_total_pages);
        socialFooterWidget = (SocialFooterWidget) UiUtils.findViewById(activityView, R.id.social_footer);
        updateSocialActionHeader = UiUtils.findViewById(activityView, R.id.update_social_action_header);
        updateSocialActionDivider = UiUtils.findViewById(activityView, R.id.social_action_divider);
        // Looked up in updateSocialActionHeader, so these ids must sit inside that header in the
        // layout, and the header lookup above has to come first.
        socialActorThumbnail = (CircularProfileProgressView) UiUtils.findViewById(updateSocialActionHeader, R.id.social_actor_thumbnail);
        socialActionTitle = (TextView) UiUtils.findViewById(updateSocialActionHeader, R.id.social_action_title);
        socialActionTimestamp = (TextView) UiUtils.findViewById(updateSocialActionHeader, R.id.social_action_timestamp);
        socialActionText = (EllipsizingTextView) UiUtils.findViewById(updateSocialActionHeader, R.id.social_action_text);
        updateTextReadMoreLink = (TextView) UiUtils.findViewById(activityView, R.id.update_text_read_more);
        altTextReadMoreLink = (TextView) UiUtils.findViewById(activityView, R.id.update_quote_read_more);
        socialTextReadMoreLink = (TextView) UiUtils.findViewById(updateSocialActionHeader, R.id.social_read_more);
        socialDeleteUpdateLink = UiUtils.findViewById(activityView, R.id.social_delete_link);
        genericDeleteUpdateLink = UiUtils.findViewById(activityView, R.id.update_delete_link);
        spoilersText = (TextView) UiUtils.findViewById(activityView, R.id.update_spoiler_text);
        spoilersButton = (Button) UiUtils.findViewById(activityView, R.id.update_spoiler_button);
        editButton = (Button) UiUtils.findViewById(activityView, R.id.edit_button);
        moreButton = (ContentFlaggingMoreButtonWidget) UiUtils.findViewById(activityView, R.id.ic_content_flagging_more);
        loadingSpinner = (ProgressBar) UiUtils.findViewById(activityView, R.id.loading_spinner);
        sponsorLayout = (ConstraintLayout) UiUtils.findViewById(activityView, R.id.sponsor_layout);
        sponsoredText = (TextView) UiUtils.findViewById(activityView, R.id.sponsored_text);
        sponsorLink = (TextView) UiUtils.findViewById(activityView, R.id.sponsor_link);
        adDropdown = (ImageButton) UiUtils.findViewById(activityView, R.id.native_ad_dropdown);
        bodyTextHeader = (TextView) UiUtils.findViewById(activityView, R.id.update_header);
        callToActionButton = (Button) UiUtils.findViewById(activityView, R.id.call_to_action_link);
        adTitle = (TextView) UiUtils.findViewById(activityView, R.id.ad_title);
        flexAdBackground = (ImageView) UiUtils.findViewById(activityView, R.id.flex_ad_background);
        notInterestedText = (TextView) UiUtils.findViewById(activityView, R.id.not_interested_text);

        // Turns off the remove-from-shelf option on the status widget for every item built with
        // this holder.
        wtrWidget.enableRemoveFromShelf(false);

        // The listener gets the link view, the text widget is given the listener, and a tap on the
        // link calls the listener directly; the same three steps repeat below for the alt and
        // social texts.
        readMoreListener = new ResourceOpeningReadMore(updateTextReadMoreLink);
        updateText.setReadMoreListener(readMoreListener);
        updateTextReadMoreLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing from the click is forwarded; the listener receives null.
                readMoreListener.onReadMoreClicked(null);
            }
        });
        // Takes the link text as read during construction, so the layout's initial link text is
        // what feeds the description.
        AccessibilityUtils.setContentDescriptionAsLink(updateTextReadMoreLink, updateTextReadMoreLink.getText());

        // Same wiring for the quoted alt text and its read-more link.
        altReadMoreListener = new ResourceOpeningReadMore(altTextReadMoreLink);
        altText.setReadMoreListener(altReadMoreListener);
        altTextReadMoreLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                altReadMoreListener.onReadMoreClicked(null);
            }
        });
        AccessibilityUtils.setContentDescriptionAsLink(altTextReadMoreLink, altTextReadMoreLink.getText());

        // Same wiring for the social action text, whose link was found inside the social header.
        socialReadMoreListener = new ResourceOpeningReadMore(socialTextReadMoreLink);
        socialActionText.setReadMoreListener(socialReadMoreListener);
        socialTextReadMoreLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                socialReadMoreListener.onReadMoreClicked(null);
            }
        });
        AccessibilityUtils.setContentDescriptionAsLink(socialTextReadMoreLink, socialTextReadMoreLink.getText());
    }

    public View getActivityView() {
        return activityView;
    }

    public CircularProfileProgressView getActorThumbnail() {
        return actorThumbnail;
    }

    /**
     * Returns the same view as getFlexAdBackground, typed as a plain View.
     */
    public View getAdBackground() {
        return flexAdBackground;
    }

    public View getAdDropdown() {
        return adDropdown;
    }

    public TextView getAdTitle() {
        return adTitle;
    }

    public ResourceOpeningReadMore getAltReadMoreListener() {
        return altReadMoreListener;
    }

    public ImageSupportingTextView getAltText() {
        return altText;
    }

    public TextView getAltTextReadMoreLink() {
        return altTextReadMoreLink;
    }

    public View getBodyTextHeader() {
        return bodyTextHeader;
    }

    public View getBookAndStatusContainer() {
        return bookAndStatusContainer;
    }

    public TextView getBookAuthor() {
        return bookAuthor;
    }

    public ProgressImageView getBookThumbnail() {
        return bookThumbnail;
    }

    public TextView getBookTitle() {
        return bookTitle;
    }

    public View getCallToActionButton() {
        return callToActionButton;
    }

    public Button getEditButton() {
        return editButton;
    }

    public ImageView getFlexAdBackground() {
        return flexAdBackground;
    }

    public View getLoadingSpinner() {
        return loadingSpinner;
    }

    public ContentFlaggingMoreButtonWidget getMoreButton() {
        return moreButton;
    }

    /**
     * Returns genericDeleteUpdateLink; the social variant is getSocialDeleteUpdateLink.
     */
    public View getNonSocialDeleteLink() {
        return genericDeleteUpdateLink;
    }

    public TextView getNotInterestedText() {
        return notInterestedText;
    }

    public ResourceOpeningReadMore getReadMoreListener() {
        return readMoreListener;
    }

    public View getReadingProgress() {
        return readingProgress;
    }

    /**
     * Exposed as a plain View even though the field is an EllipsizingTextView.
     */
    public View getSocialActionText() {
        return socialActionText;
    }

    public CircularProfileProgressView getSocialActorThumbnail() {
        return socialActorThumbnail;
    }

    public View getSocialDeleteUpdateLink() {
        return socialDeleteUpdateLink;
    }

    public SocialFooterWidget getSocialFooterWidget() {
        return socialFooterWidget;
    }

    public ResourceOpeningReadMore getSocialReadMoreListener() {
        return socialReadMoreListener;
    }

    public TextView getSocialTextReadMoreLink() {
        return socialTextReadMoreLink;
    }

    public Button getSpoilersButton() {
        return spoilersButton;
    }

    public View getSpoilersText() {
        return spoilersText;
    }

    public View getSponsorLayout() {
        return sponsorLayout;
    }

    public TextView getTimestamp() {
        return timestamp;
    }

    public View getUpdateSocialActionDivider() {
        return updateSocialActionDivider;
    }

    public View getUpdateSocialActionHeader() {
        return updateSocialActionHeader;
    }

    public ImageSupportingTextView getUpdateText() {
        return updateText;
    }

    public TextView getUpdateTextReadMoreLink() {
        return updateTextReadMoreLink;
    }

    public TextView getUpdateTitle() {
        return updateTitle;
    }

    public WtrAndRatingWidget getWtrWidget() {
        return wtrWidget;
    }

}
