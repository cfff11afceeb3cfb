/*
 * Inflates list_item_quick_result and binds its two text views, author and title, beneath a
 * RelativeLayout root. The inflate overloads build the tree and delegate to bind. bind finds
 * book_author and then book_title by id and constructs the binding only when both are found. A
 * missing id ends in a NullPointerException that names it.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ListItemQuickResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final TextView bookTitle;

  /**
   * Reached only from bind after both lookups succeed.
   */
  private ListItemQuickResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookAuthor, @NonNull TextView bookTitle) {
    this.rootView = rootView;
    this.bookAuthor = bookAuthor;
    this.bookTitle = bookTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuickResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with parent for its layout params but not attached by the inflater. It is
   * added to parent here only when asked, which then requires parent to be non-null.
   */
  @NonNull
  public static ListItemQuickResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_quick_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * book_author is checked before book_title, so a layout lacking both reports book_author.
   */
  @NonNull
  public static ListItemQuickResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's id.
    int id;
    missingId: {
      id = R.id.book_author;
      TextView bookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthor == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ListItemQuickResultBinding((RelativeLayout) rootView, bookAuthor, bookTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
