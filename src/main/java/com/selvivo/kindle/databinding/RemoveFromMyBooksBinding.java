/*
 * Binds the remove-from-my-books layout, a FrameLayout root with one required button, to typed
 * fields. inflate builds the view tree and defers to bind, which finds the button by id and throws
 * a NullPointerException naming that id if it is absent.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class RemoveFromMyBooksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button removeFromMyBooks;

  private RemoveFromMyBooksBinding(@NonNull FrameLayout rootView,
      @NonNull Button removeFromMyBooks) {
    this.rootView = rootView;
    this.removeFromMyBooks = removeFromMyBooks;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveFromMyBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveFromMyBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind needs; parent only supplies
    // layout params here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.remove_from_my_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveFromMyBooksBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.remove_from_my_books;
      Button removeFromMyBooks = ViewBindings.findChildViewById(rootView, id);
      if (removeFromMyBooks == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new RemoveFromMyBooksBinding((FrameLayout) rootView, removeFromMyBooks);
    }
    // Only R.id.remove_from_my_books can reach this point, so the message always names the button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
