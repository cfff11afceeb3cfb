/*
 * Binds the fragment_section_list_for_review_activity layout under a ConstraintLayout root. It
 * exposes the comment entry row: its container, text field, spinner, submit button and commenter
 * thumbnail. inflate builds the tree, attaches it to a parent only when asked, and passes the root
 * to bind. bind looks up the five children in a fixed order and throws naming the first missing
 * id. Every field of a returned binding is therefore non-null.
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
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

public final class FragmentSectionListForReviewActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The row that holds the comment controls. The four views after it are looked up from the root,
   * not from this container.
   */
  @NonNull
  public final RelativeLayout addCommentContainer;

  @NonNull
  public final EditText addCommentEditField;

  @NonNull
  public final ProgressBar addCommentSpinner;

  @NonNull
  public final ImageButton addCommentSubmitButton;

  /**
   * Typed as the app's own CircularProfileProgressView. The view under commentator_thumbnail must
   * be of that class for the typed lookup to hold.
   */
  @NonNull
  public final CircularProfileProgressView commentatorThumbnail;

  private FragmentSectionListForReviewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout addCommentContainer, @NonNull EditText addCommentEditField,
      @NonNull ProgressBar addCommentSpinner, @NonNull ImageButton addCommentSubmitButton,
      @NonNull CircularProfileProgressView commentatorThumbnail) {
    this.rootView = rootView;
    this.addCommentContainer = addCommentContainer;
    this.addCommentEditField = addCommentEditField;
    this.addCommentSpinner = addCommentSpinner;
    this.addCommentSubmitButton = addCommentSubmitButton;
    this.commentatorThumbnail = commentatorThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionListForReviewActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionListForReviewActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The full layout name is the only link between this class and its resource. Renaming the
    // layout requires changing it here.
    View root = inflater.inflate(R.layout.fragment_section_list_for_review_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionListForReviewActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_comment_container;
      RelativeLayout addCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (addCommentContainer == null) {
        break missingId;
      }

      id = R.id.add_comment_edit_field;
      EditText addCommentEditField = ViewBindings.findChildViewById(rootView, id);
      if (addCommentEditField == null) {
        break missingId;
      }

      id = R.id.add_comment_spinner;
      ProgressBar addCommentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (addCommentSpinner == null) {
        break missingId;
      }

      id = R.id.add_comment_submit_button;
      ImageButton addCommentSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (addCommentSubmitButton == null) {
        break missingId;
      }

      id = R.id.commentator_thumbnail;
      CircularProfileProgressView commentatorThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (commentatorThumbnail == null) {
        break missingId;
      }

      // All five lookups succeeded here. The root cast requires the layout's top element to be a
      // ConstraintLayout.
      return new FragmentSectionListForReviewActivityBinding((ConstraintLayout) rootView,
          addCommentContainer, addCommentEditField, addCommentSpinner, addCommentSubmitButton,
          commentatorThumbnail);
    }
    // The resource name of the last id tried goes into the message. A missing submit button, for
    // example, reports add_comment_submit_button after the first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
