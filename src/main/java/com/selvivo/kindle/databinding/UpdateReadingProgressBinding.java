/*
 * Binds the update_reading_progress layout, a FrameLayout root holding one required button. The
 * inflate overloads inflate the layout without attaching, add it to the parent only when asked,
 * and call bind. bind finds the button by id and returns a binding, or throws a
 * NullPointerException naming the id when the button is missing.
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

public final class UpdateReadingProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button updateReadingProgressButton;

  private UpdateReadingProgressBinding(@NonNull FrameLayout rootView,
      @NonNull Button updateReadingProgressButton) {
    this.rootView = rootView;
    this.updateReadingProgressButton = updateReadingProgressButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateReadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateReadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the parent's layout params while leaving the add to the
    // explicit step below, which fails if parent is null.
    View root = inflater.inflate(R.layout.update_reading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateReadingProgressBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.update_reading_progress_button;
      // Only the root's children are searched; a view with this id of a class other than Button
      // fails at this assignment with ClassCastException.
      Button updateReadingProgressButton = ViewBindings.findChildViewById(rootView, id);
      if (updateReadingProgressButton == null) {
        break missingId;
      }

      // The root is cast only after the button is found, so a missing button is reported ahead of
      // a wrong root type.
      return new UpdateReadingProgressBinding((FrameLayout) rootView,
          updateReadingProgressButton);
    }
    // Produces text such as "Missing required view with ID:
    // <package>:id/update_reading_progress_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
