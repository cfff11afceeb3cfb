/*
 * Binds a comment row whose ConstraintLayout root holds two included sub-layouts, one for a
 * regular comment and one for a deleted comment. bind finds each container by id and hands it to
 * the matching nested binding's bind, so the row exposes both nested bindings rather than raw
 * views, and it does not decide which one is visible. Inflation always goes through bind, and the
 * private constructor runs only once both containers are found and bound.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class SelfReviewDetailCommentRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the comment_data_container view, and the views inside that container are
   * reached through this object.
   */
  @NonNull
  public final ListItemCommentBinding commentDataContainer;

  @NonNull
  public final ListItemCommentDeletedBinding deletedCommentDataContainer;

  private SelfReviewDetailCommentRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListItemCommentBinding commentDataContainer,
      @NonNull ListItemCommentDeletedBinding deletedCommentDataContainer) {
    this.rootView = rootView;
    this.commentDataContainer = commentDataContainer;
    this.deletedCommentDataContainer = deletedCommentDataContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfReviewDetailCommentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfReviewDetailCommentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.self_review_detail_comment_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfReviewDetailCommentRowBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.comment_data_container;
      View commentDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentDataContainer == null) {
        break missingId;
      }
      // The nested bind can throw for a view missing inside this container before the deleted
      // container is looked up, so an error from the first sub-layout is raised first and hides a
      // missing second container.
      ListItemCommentBinding binding_commentDataContainer = ListItemCommentBinding.bind(commentDataContainer);

      id = R.id.deleted_comment_data_container;
      View deletedCommentDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (deletedCommentDataContainer == null) {
        break missingId;
      }
      ListItemCommentDeletedBinding binding_deletedCommentDataContainer = ListItemCommentDeletedBinding.bind(deletedCommentDataContainer);

      // The root is cast only here, so a missing container is reported before a wrong root type
      // would raise ClassCastException.
      return new SelfReviewDetailCommentRowBinding((ConstraintLayout) rootView,
          binding_commentDataContainer, binding_deletedCommentDataContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
