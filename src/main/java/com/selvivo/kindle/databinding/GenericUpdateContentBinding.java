/*
 * Binds the views of the generic_update_content layout to typed fields, so callers can reach each
 * child without doing their own lookups. A caller either inflates the layout through one of the
 * inflate overloads, which end in bind, or passes an existing root to bind directly. bind looks up
 * every required child by id in a fixed order and wraps two included sub-layouts in their own
 * binding objects. Only after all of that does it call the private constructor, so an instance
 * exists only when every field was found. The root must be a ConstraintLayout, because bind casts
 * it to that type.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.ContentFlaggingMoreButtonWidget;
import com.selvivo.kindle.ui.widgets.ImageSupportingTextView;
import com.selvivo.kindle.ui.widgets.SocialFooterWidget;
import com.selvivo.kindle.ui.widgets.SymbolTextView;

@SuppressWarnings("all")
public final class GenericUpdateContentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind looked up every other field below this
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProfileProgressView actorThumbnail;

  @NonNull
  public final TextView adTitle;

  /**
   * Each Barrier field is a ConstraintLayout helper that positions other children. It is bound
   * like any other view, so bind fails if one is absent.
   */
  @NonNull
  public final Barrier bookItemBarrier;

  @NonNull
  public final Button callToActionLink;

  @NonNull
  public final Button editButton;

  @NonNull
  public final ImageView flexAdBackground;

  @NonNull
  public final Barrier footerBarrier;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final ContentFlaggingMoreButtonWidget icContentFlaggingMore;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ImageButton nativeAdDropdown;

  @NonNull
  public final TextView notInterestedText;

  /**
   * A binding for the included reading_progress layout rather than a view. Its root is the child
   * found under R.id.reading_progress, and that layout's own views are reached through its fields.
   */
  @NonNull
  public final ReadingProgressBinding readingProgress;

  @NonNull
  public final Barrier readingProgressBarrier;

  @NonNull
  public final SocialFooterWidget socialFooter;

  /**
   * A nested binding like readingProgress, built from the view found under R.id.sponsor_layout.
   */
  @NonNull
  public final NewsfeedSponsorTextBinding sponsorLayout;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final SymbolTextView updateDeleteLink;

  @NonNull
  public final TextView updateHeader;

  @NonNull
  public final ImageSupportingTextView updateQuote;

  @NonNull
  public final TextView updateQuoteReadMore;

  @NonNull
  public final Button updateSpoilerButton;

  @NonNull
  public final TextView updateSpoilerText;

  @NonNull
  public final ImageSupportingTextView updateText;

  @NonNull
  public final TextView updateTextReadMore;

  @NonNull
  public final TextView updateTitle;

  /**
   * Private, so instances come only from bind after every argument has been found non-null. The
   * constructor only stores the references and checks none of them.
   */
  private GenericUpdateContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProfileProgressView actorThumbnail, @NonNull TextView adTitle,
      @NonNull Barrier bookItemBarrier, @NonNull Button callToActionLink,
      @NonNull Button editButton, @NonNull ImageView flexAdBackground,
      @NonNull Barrier footerBarrier, @NonNull Barrier headerBarrier,
      @NonNull ContentFlaggingMoreButtonWidget icContentFlaggingMore,
      @NonNull ProgressBar loadingSpinner, @NonNull ImageButton nativeAdDropdown,
      @NonNull TextView notInterestedText, @NonNull ReadingProgressBinding readingProgress,
      @NonNull Barrier readingProgressBarrier, @NonNull SocialFooterWidget socialFooter,
      @NonNull NewsfeedSponsorTextBinding sponsorLayout, @NonNull TextView timestamp,
      @NonNull SymbolTextView updateDeleteLink, @NonNull TextView updateHeader,
      @NonNull ImageSupportingTextView updateQuote, @NonNull TextView updateQuoteReadMore,
      @NonNull Button updateSpoilerButton, @NonNull TextView updateSpoilerText,
      @NonNull ImageSupportingTextView updateText, @NonNull TextView updateTextReadMore,
      @NonNull TextView updateTitle) {
    this.rootView = rootView;
    this.actorThumbnail = actorThumbnail;
    this.adTitle = adTitle;
    this.bookItemBarrier = bookItemBarrier;
    this.callToActionLink = callToActionLink;
    this.editButton = editButton;
    this.flexAdBackground = flexAdBackground;
    this.footerBarrier = footerBarrier;
    this.headerBarrier = headerBarrier;
    this.icContentFlaggingMore = icContentFlaggingMore;
    this.loadingSpinner = loadingSpinner;
    this.nativeAdDropdown = nativeAdDropdown;
    this.notInterestedText = notInterestedText;
    this.readingProgress = readingProgress;
    this.readingProgressBarrier = readingProgressBarrier;
    this.socialFooter = socialFooter;
    this.sponsorLayout = sponsorLayout;
    this.timestamp = timestamp;
    this.updateDeleteLink = updateDeleteLink;
    this.updateHeader = updateHeader;
    this.updateQuote = updateQuote;
    this.updateQuoteReadMore = updateQuoteReadMore;
    this.updateSpoilerButton = updateSpoilerButton;
    this.updateSpoilerText = updateSpoilerText;
    this.updateText = updateText;
    this.updateTextReadMore = updateTextReadMore;
    this.updateTitle = updateTitle;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout type, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no LayoutParams are generated from the layout's layout_ attributes, and
   * attaching is left to the caller.
   */
  @NonNull
  public static GenericUpdateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericUpdateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false but still passes parent, so the parent is used only
    // to build the root's LayoutParams. Attaching is done separately below, so the view handed to
    // bind is the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.generic_update_content, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order and stops at the first absent one, so the error names
   * only that id even if later ones are missing too. A root that is not a ConstraintLayout passes
   * the lookups but fails the cast when the instance is built.
   */
  @NonNull
  public static GenericUpdateContentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: if actor_thumbnail is found but ad_title is not, id equals R.id.ad_title at the
    // break, and the thrown message names that resource.
    missingId: {
      id = R.id.actor_thumbnail;
      // findChildViewById searches the views below rootView, and its result is assigned to the
      // declared type. A child with the right id but a different class therefore fails with a
      // ClassCastException here, not with the missing-view error.
      CircularProfileProgressView actorThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (actorThumbnail == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.book_item_barrier;
      Barrier bookItemBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bookItemBarrier == null) {
        break missingId;
      }

      id = R.id.call_to_action_link;
      Button callToActionLink = ViewBindings.findChildViewById(rootView, id);
      if (callToActionLink == null) {
        break missingId;
      }

      id = R.id.edit_button;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.flex_ad_background;
      ImageView flexAdBackground = ViewBindings.findChildViewById(rootView, id);
      if (flexAdBackground == null) {
        break missingId;
      }

      id = R.id.footer_barrier;
      Barrier footerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (footerBarrier == null) {
        break missingId;
      }

      id = R.id.header_barrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.ic_content_flagging_more;
      ContentFlaggingMoreButtonWidget icContentFlaggingMore = ViewBindings.findChildViewById(rootView, id);
      if (icContentFlaggingMore == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.native_ad_dropdown;
      ImageButton nativeAdDropdown = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdDropdown == null) {
        break missingId;
      }

      id = R.id.not_interested_text;
      TextView notInterestedText = ViewBindings.findChildViewById(rootView, id);
      if (notInterestedText == null) {
        break missingId;
      }

      id = R.id.reading_progress;
      View readingProgress = ViewBindings.findChildViewById(rootView, id);
      if (readingProgress == null) {
        break missingId;
      }
      // The included layout's view is checked for null first, so the nested bind always receives a
      // found view. Any exception from that nested bind propagates before reading_progress_barrier
      // and the later ids are checked.
      ReadingProgressBinding binding_readingProgress = ReadingProgressBinding.bind(readingProgress);

      id = R.id.reading_progress_barrier;
      Barrier readingProgressBarrier = ViewBindings.findChildViewById(rootView, id);
      if (readingProgressBarrier == null) {
        break missingId;
      }

      id = R.id.social_footer;
      SocialFooterWidget socialFooter = ViewBindings.findChildViewById(rootView, id);
      if (socialFooter == null) {
        break missingId;
      }

      id = R.id.sponsor_layout;
      View sponsorLayout = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLayout == null) {
        break missingId;
      }
      // Same nesting as reading_progress: the field holds the wrapper binding, not the raw view.
      NewsfeedSponsorTextBinding binding_sponsorLayout = NewsfeedSponsorTextBinding.bind(sponsorLayout);

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.update_delete_link;
      SymbolTextView updateDeleteLink = ViewBindings.findChildViewById(rootView, id);
      if (updateDeleteLink == null) {
        break missingId;
      }

      id = R.id.update_header;
      TextView updateHeader = ViewBindings.findChildViewById(rootView, id);
      if (updateHeader == null) {
        break missingId;
      }

      id = R.id.update_quote;
      ImageSupportingTextView updateQuote = ViewBindings.findChildViewById(rootView, id);
      if (updateQuote == null) {
        break missingId;
      }

      id = R.id.update_quote_read_more;
      TextView updateQuoteReadMore = ViewBindings.findChildViewById(rootView, id);
      if (updateQuoteReadMore == null) {
        break missingId;
      }

      id = R.id.update_spoiler_button;
      Button updateSpoilerButton = ViewBindings.findChildViewById(rootView, id);
      if (updateSpoilerButton == null) {
        break missingId;
      }

      id = R.id.update_spoiler_text;
      TextView updateSpoilerText = ViewBindings.findChildViewById(rootView, id);
      if (updateSpoilerText == null) {
        break missingId;
      }

      id = R.id.update_text;
      ImageSupportingTextView updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      id = R.id.update_text_read_more;
      TextView updateTextReadMore = ViewBindings.findChildViewById(rootView, id);
      if (updateTextReadMore == null) {
        break missingId;
      }

      id = R.id.update_title;
      TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to ConstraintLayout is the only check
      // on the root's own type.
      return new GenericUpdateContentBinding((ConstraintLayout) rootView, actorThumbnail, adTitle,
          bookItemBarrier, callToActionLink, editButton, flexAdBackground, footerBarrier,
          headerBarrier, icContentFlaggingMore, loadingSpinner, nativeAdDropdown, notInterestedText,
          binding_readingProgress, readingProgressBarrier, socialFooter, binding_sponsorLayout,
          timestamp, updateDeleteLink, updateHeader, updateQuote, updateQuoteReadMore,
          updateSpoilerButton, updateSpoilerText, updateText, updateTextReadMore, updateTitle);
    }
    // Converts the numeric id to its resource name in package:type/entry form, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
