/*
 * Binds the full-review layout, a LinearLayout root with an edit button, a read-more text view and
 * the review text view. Both inflate overloads inflate the layout detached and pass the root to
 * bind, which looks the three views up in that order and constructs the object only once all of
 * them are found. The fields are final, so the views a caller sees stay fixed for the life of the
 * binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.ImageSupportingTextView;

public final class SelfReviewDetailFullReviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button editButton;

  @NonNull
  public final TextView readMoreTextview;

  @NonNull
  public final ImageSupportingTextView reviewTextview;

  private SelfReviewDetailFullReviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button editButton, @NonNull TextView readMoreTextview,
      @NonNull ImageSupportingTextView reviewTextview) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.readMoreTextview = readMoreTextview;
    this.reviewTextview = reviewTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfReviewDetailFullReviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfReviewDetailFullReviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and adding the view by hand afterwards keeps
    // root pointing at the inflated layout rather than at the parent.
    View root = inflater.inflate(R.layout.self_review_detail_full_review_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfReviewDetailFullReviewLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.edit_button;
      // The generic lookup result is cast to the variable's type here, so a view with this id that
      // is not a Button throws ClassCastException on this line.
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.read_more_textview;
      TextView readMoreTextview = ViewBindings.findChildViewById(rootView, id);
      if (readMoreTextview == null) {
        break missingId;
      }

      id = R.id.review_textview;
      ImageSupportingTextView reviewTextview = ViewBindings.findChildViewById(rootView, id);
      if (reviewTextview == null) {
        break missingId;
      }

      return new SelfReviewDetailFullReviewLayoutBinding((LinearLayout) rootView, editButton,
          readMoreTextview, reviewTextview);
    }
    // getResourceName yields the full package:type/entry name, so the message names the first
    // missing id. If both edit_button and review_textview are absent, only edit_button is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
