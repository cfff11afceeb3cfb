/*
 * Gives typed access to the comment-entry views of the
 * fragment_section_list_for_self_review_detail layout, so callers skip repeated id lookups. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up five required
 * children by id and builds the binding only if every one is found; otherwise it throws, naming
 * the first missing id. getRoot returns the root view, which bind casts to ConstraintLayout.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

public final class FragmentSectionListForSelfReviewDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout addCommentContainer;

  @NonNull
  public final EditText addCommentEditField;

  @NonNull
  public final ProgressBar addCommentSpinner;

  @NonNull
  public final ImageButton addCommentSubmitButton;

  @NonNull
  public final CircularProfileProgressView commentorThumbnail;

  private FragmentSectionListForSelfReviewDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout addCommentContainer, @NonNull EditText addCommentEditField,
      @NonNull ProgressBar addCommentSpinner, @NonNull ImageButton addCommentSubmitButton,
      @NonNull CircularProfileProgressView commentorThumbnail) {
    this.rootView = rootView;
    this.addCommentContainer = addCommentContainer;
    this.addCommentEditField = addCommentEditField;
    this.addCommentSpinner = addCommentSpinner;
    this.addCommentSubmitButton = addCommentSubmitButton;
    this.commentorThumbnail = commentorThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionListForSelfReviewDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent with false inflates a detached view with no parent-derived layout
    // params, which suits callers that add the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionListForSelfReviewDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView below gets the same result as attaching
    // directly, while the parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_section_list_for_self_review_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionListForSelfReviewDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.add_comment_container;
      // The lookups run in a fixed order, so if several views are missing, the error names the
      // first one in this sequence.
      RelativeLayout addCommentContainer = rootView.findViewById(id);
      if (addCommentContainer == null) {
        break missingId;
      }

      id = R.id.add_comment_edit_field;
      EditText addCommentEditField = rootView.findViewById(id);
      if (addCommentEditField == null) {
        break missingId;
      }

      id = R.id.add_comment_spinner;
      ProgressBar addCommentSpinner = rootView.findViewById(id);
      if (addCommentSpinner == null) {
        break missingId;
      }

      id = R.id.add_comment_submit_button;
      ImageButton addCommentSubmitButton = rootView.findViewById(id);
      if (addCommentSubmitButton == null) {
        break missingId;
      }

      id = R.id.commentor_thumbnail;
      CircularProfileProgressView commentorThumbnail = rootView.findViewById(id);
      if (commentorThumbnail == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; binding any other root type throws
      // ClassCastException here, not the missing-view error.
      return new FragmentSectionListForSelfReviewDetailBinding((ConstraintLayout) rootView,
          addCommentContainer, addCommentEditField, addCommentSpinner, addCommentSubmitButton,
          commentorThumbnail);
    }
    // The numeric id is turned into its readable resource name so the exception message says which
    // layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
