/*
 * Inflates list_item_rating_bar and binds its single AppCompatRatingBar beneath a LinearLayout
 * root. inflate produces the tree and calls bind. bind looks up book_rating_bar and returns a
 * binding holding it, or throws with that id's resource name when it is absent.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ListItemRatingBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRatingBar bookRatingBar;

  /**
   * Private; bind is the only caller, and it passes the rating bar only after checking it is
   * non-null.
   */
  private ListItemRatingBarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRatingBar bookRatingBar) {
    this.rootView = rootView;
    this.bookRatingBar = bookRatingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRatingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent for layout params only. addView runs only when attachToParent is true,
   * and then parent must not be null.
   */
  @NonNull
  public static ListItemRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_rating_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is a single lookup, so a thrown exception always names book_rating_bar. The root must
   * also be a LinearLayout, or the cast at the return fails.
   */
  @NonNull
  public static ListItemRatingBarBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing, with id holding that view's id.
    int id;
    missingId: {
      id = R.id.book_rating_bar;
      AppCompatRatingBar bookRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (bookRatingBar == null) {
        break missingId;
      }

      return new ListItemRatingBarBinding((LinearLayout) rootView, bookRatingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
