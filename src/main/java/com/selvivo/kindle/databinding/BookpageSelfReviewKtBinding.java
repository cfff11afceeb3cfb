/*
 * Binds a fuller variant of the book-page self-review section, rooted at a LinearLayout. Besides
 * the header, card, profile picture, timestamp and edit and write buttons, it holds the review
 * text container, the review text view with its read-more label, a spoiler button and text, and a
 * social footer. inflate builds the views from the layout resource and passes the root to bind.
 * bind checks thirteen child IDs in a fixed order, binds the included header through
 * BookpageSectionHeaderBinding.bind, and either returns the holder or throws naming the first
 * absent ID. Each field is final and set once by the private constructor.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.ImageSupportingTextView;
import com.selvivo.kindle.ui.widgets.SocialFooterWidget;

public final class BookpageSelfReviewKtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holder for the included header; its own bind call checks for header_text inside that view.
   */
  @NonNull
  public final BookpageSectionHeaderBinding bookpageMyreviewHeader;

  /**
   * The root again under its layout name, since bind casts the same view for this field and for
   * rootView.
   */
  @NonNull
  public final LinearLayout bookpageSelfReview;

  @NonNull
  public final TextView editMyReviewButton;

  @NonNull
  public final LinearLayout myreview;

  @NonNull
  public final CardView myreviewCard;

  @NonNull
  public final CircularProfileProgressView myreviewProfilePic;

  @NonNull
  public final TextView myreviewTimestamp;

  @NonNull
  public final ConstraintLayout reviewTextContainer;

  @NonNull
  public final TextView reviewTextReadMore;

  @NonNull
  public final ImageSupportingTextView reviewTextview;

  @NonNull
  public final SocialFooterWidget selfReviewSocialFooter;

  @NonNull
  public final Button spoilerButton;

  @NonNull
  public final TextView spoilerText;

  @NonNull
  public final Button writeReviewButton;

  private BookpageSelfReviewKtBinding(@NonNull LinearLayout rootView,
      @NonNull BookpageSectionHeaderBinding bookpageMyreviewHeader,
      @NonNull LinearLayout bookpageSelfReview, @NonNull TextView editMyReviewButton,
      @NonNull LinearLayout myreview, @NonNull CardView myreviewCard,
      @NonNull CircularProfileProgressView myreviewProfilePic,
      @NonNull TextView myreviewTimestamp, @NonNull ConstraintLayout reviewTextContainer,
      @NonNull TextView reviewTextReadMore, @NonNull ImageSupportingTextView reviewTextview,
      @NonNull SocialFooterWidget selfReviewSocialFooter, @NonNull Button spoilerButton,
      @NonNull TextView spoilerText, @NonNull Button writeReviewButton) {
    this.rootView = rootView;
    this.bookpageMyreviewHeader = bookpageMyreviewHeader;
    this.bookpageSelfReview = bookpageSelfReview;
    this.editMyReviewButton = editMyReviewButton;
    this.myreview = myreview;
    this.myreviewCard = myreviewCard;
    this.myreviewProfilePic = myreviewProfilePic;
    this.myreviewTimestamp = myreviewTimestamp;
    this.reviewTextContainer = reviewTextContainer;
    this.reviewTextReadMore = reviewTextReadMore;
    this.reviewTextview = reviewTextview;
    this.selfReviewSocialFooter = selfReviewSocialFooter;
    this.spoilerButton = spoilerButton;
    this.spoilerText = spoilerText;
    this.writeReviewButton = writeReviewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookpageSelfReviewKtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookpageSelfReviewKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment happens through addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bookpage_self_review_kt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookpageSelfReviewKtBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // The ID is looked for below the root. A root that is not a ViewGroup yields null here, so
      // it is reported as a missing header rather than as a failed cast.
      final View bookpageMyreviewHeader = ViewBindings.findChildViewById(rootView, R.id.bookpage_myreview_header);
      if (bookpageMyreviewHeader == null) {
        id = R.id.bookpage_myreview_header;
        break missingId;
      }
      // If the header lacks header_text, the exception comes from the header binding and names
      // header_text, bypassing this method's own error.
      final BookpageSectionHeaderBinding bookpageMyreviewHeaderBinding = BookpageSectionHeaderBinding.bind(bookpageMyreviewHeader);

      // Cast only after the header lookup succeeds, so a ViewGroup root of another type fails here
      // with ClassCastException.
      final LinearLayout bookpageSelfReview = (LinearLayout) rootView;

      final TextView editMyReviewButton = ViewBindings.findChildViewById(rootView, R.id.edit_my_review_button);
      if (editMyReviewButton == null) {
        id = R.id.edit_my_review_button;
        break missingId;
      }

      final LinearLayout myreview = ViewBindings.findChildViewById(rootView, R.id.myreview);
      if (myreview == null) {
        id = R.id.myreview;
        break missingId;
      }

      final CardView myreviewCard = ViewBindings.findChildViewById(rootView, R.id.myreview_card);
      if (myreviewCard == null) {
        id = R.id.myreview_card;
        break missingId;
      }

      final CircularProfileProgressView myreviewProfilePic = ViewBindings.findChildViewById(rootView, R.id.myreview_profile_pic);
      if (myreviewProfilePic == null) {
        id = R.id.myreview_profile_pic;
        break missingId;
      }

      final TextView myreviewTimestamp = ViewBindings.findChildViewById(rootView, R.id.myreview_timestamp);
      if (myreviewTimestamp == null) {
        id = R.id.myreview_timestamp;
        break missingId;
      }

      // The review-text views come after the card views in the check order, so if both the card
      // and this container are absent the error names myreview_card.
      final ConstraintLayout reviewTextContainer = ViewBindings.findChildViewById(rootView, R.id.review_text_container);
      if (reviewTextContainer == null) {
        id = R.id.review_text_container;
        break missingId;
      }

      final TextView reviewTextReadMore = ViewBindings.findChildViewById(rootView, R.id.review_text_read_more);
      if (reviewTextReadMore == null) {
        id = R.id.review_text_read_more;
        break missingId;
      }

      final ImageSupportingTextView reviewTextview = ViewBindings.findChildViewById(rootView, R.id.review_textview);
      if (reviewTextview == null) {
        id = R.id.review_textview;
        break missingId;
      }

      final SocialFooterWidget selfReviewSocialFooter = ViewBindings.findChildViewById(rootView, R.id.self_review_social_footer);
      if (selfReviewSocialFooter == null) {
        id = R.id.self_review_social_footer;
        break missingId;
      }

      final Button spoilerButton = ViewBindings.findChildViewById(rootView, R.id.spoiler_button);
      if (spoilerButton == null) {
        id = R.id.spoiler_button;
        break missingId;
      }

      final TextView spoilerText = ViewBindings.findChildViewById(rootView, R.id.spoiler_text);
      if (spoilerText == null) {
        id = R.id.spoiler_text;
        break missingId;
      }

      // Checked last, so its absence is reported only when all twelve earlier lookups succeed.
      final Button writeReviewButton = ViewBindings.findChildViewById(rootView, R.id.write_review_button);
      if (writeReviewButton == null) {
        id = R.id.write_review_button;
        break missingId;
      }

      // The root is passed twice, as rootView and as bookpageSelfReview, so getRoot and that field
      // return the same view.
      return new BookpageSelfReviewKtBinding((LinearLayout) rootView, bookpageMyreviewHeaderBinding,
          bookpageSelfReview, editMyReviewButton, myreview, myreviewCard, myreviewProfilePic,
          myreviewTimestamp, reviewTextContainer, reviewTextReadMore, reviewTextview,
          selfReviewSocialFooter, spoilerButton, spoilerText, writeReviewButton);
    }
    // getResourceName yields the package-qualified name of the saved ID, such as one ending in
    // id/spoiler_text, which becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
