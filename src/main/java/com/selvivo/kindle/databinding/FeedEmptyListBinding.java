/*
 * Binds the feed's empty-state layout, a ConstraintLayout with two texts, a find-friends button
 * and an image. inflate creates the tree from the layout resource and hands it to bind, which
 * resolves each child by ID in a fixed order. It returns a holder exposing them as final fields,
 * and a missing child ends binding with a NullPointerException naming the first absent ID.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class FeedEmptyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final Button findFriendsButton;

  @NonNull
  public final TextView findNextBookText;

  @NonNull
  public final ImageView imageView;

  private FeedEmptyListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyStateText,
      @NonNull Button findFriendsButton, @NonNull TextView findNextBookText,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.emptyStateText = emptyStateText;
    this.findFriendsButton = findFriendsButton;
    this.findNextBookText = findNextBookText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. The explicit addView below runs
    // only for attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedEmptyListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set
    // to the ID it was looking for.
    missingId: {
      id = R.id.empty_state_text;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.find_friends_button;
      Button findFriendsButton = ViewBindings.findChildViewById(rootView, id);
      if (findFriendsButton == null) {
        break missingId;
      }

      id = R.id.find_next_book_text;
      TextView findNextBookText = ViewBindings.findChildViewById(rootView, id);
      if (findNextBookText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new FeedEmptyListBinding((ConstraintLayout) rootView, emptyStateText,
          findFriendsButton, findNextBookText, imageView);
    }
    // For example, a missing imageView gives a message ending in id/imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
