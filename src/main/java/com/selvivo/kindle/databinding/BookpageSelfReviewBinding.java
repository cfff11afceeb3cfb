/*
 * Binds the self-review section of a book page, rooted at a LinearLayout, to typed fields for its
 * header, review card, profile picture, timestamp, buttons and reviews container. inflate builds
 * the views from the layout resource and passes the root to bind. bind looks up each required
 * child by ID in a fixed order, delegates the included header to
 * BookpageSectionHeaderBinding.bind, and either builds the holder or throws naming the first
 * missing ID. The fields are final and set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

public final class BookpageSelfReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested holder for the included header, built by BookpageSectionHeaderBinding.bind rather than
   * kept as a plain view.
   */
  @NonNull
  public final BookpageSectionHeaderBinding bookpageMyreviewHeader;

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
  public final LinearLayout reviewsContainer;

  @NonNull
  public final Button writeReviewButton;

  private BookpageSelfReviewBinding(@NonNull LinearLayout rootView,
      @NonNull BookpageSectionHeaderBinding bookpageMyreviewHeader,
      @NonNull LinearLayout bookpageSelfReview, @NonNull TextView editMyReviewButton,
      @NonNull LinearLayout myreview, @NonNull CardView myreviewCard,
      @NonNull CircularProfileProgressView myreviewProfilePic,
      @NonNull TextView myreviewTimestamp, @NonNull LinearLayout reviewsContainer,
      @NonNull Button writeReviewButton) {
    this.rootView = rootView;
    this.bookpageMyreviewHeader = bookpageMyreviewHeader;
    this.bookpageSelfReview = bookpageSelfReview;
    this.editMyReviewButton = editMyReviewButton;
    this.myreview = myreview;
    this.myreviewCard = myreviewCard;
    this.myreviewProfilePic = myreviewProfilePic;
    this.myreviewTimestamp = myreviewTimestamp;
    this.reviewsContainer = reviewsContainer;
    this.writeReviewButton = writeReviewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookpageSelfReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookpageSelfReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and applied by addView instead, so the
    // view is built with the parent's layout parameters before bind runs; a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.bookpage_self_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookpageSelfReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // Looked up below the root; a missing include is reported as bookpage_myreview_header before
      // any header binding is attempted.
      final View bookpageMyreviewHeader = ViewBindings.findChildViewById(rootView, R.id.bookpage_myreview_header);
      if (bookpageMyreviewHeader == null) {
        id = R.id.bookpage_myreview_header;
        break missingId;
      }
      // A header found here but lacking header_text throws from the header binding itself, naming
      // header_text, without passing through the error below.
      final BookpageSectionHeaderBinding bookpageMyreviewHeaderBinding = BookpageSectionHeaderBinding.bind(bookpageMyreviewHeader);

      // Reached only once the header exists, so a root of another ViewGroup type fails here with
      // ClassCastException before any later lookup.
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

      final LinearLayout reviewsContainer = ViewBindings.findChildViewById(rootView, R.id.reviews_container);
      if (reviewsContainer == null) {
        id = R.id.reviews_container;
        break missingId;
      }

      final Button writeReviewButton = ViewBindings.findChildViewById(rootView, R.id.write_review_button);
      if (writeReviewButton == null) {
        id = R.id.write_review_button;
        break missingId;
      }

      return new BookpageSelfReviewBinding((LinearLayout) rootView, bookpageMyreviewHeaderBinding,
          bookpageSelfReview, editMyReviewButton, myreview, myreviewCard, myreviewProfilePic,
          myreviewTimestamp, reviewsContainer, writeReviewButton);
    }
    // Turns the saved ID into its package-qualified resource name, e.g. one ending in
    // id/myreview_card when only that view is absent; if edit_my_review_button and
    // write_review_button are both absent, only the first is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
