/*
 * Binds the progress_image_view_comment_list layout, whose root is a FrameLayout holding one
 * required image_view child. The inflate overloads create the layout, optionally add it to a
 * parent, and hand the result to bind, which checks for the child and casts the root.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.TouchableImageView;

public final class ProgressImageViewCommentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TouchableImageView imageView;

  private ProgressImageViewCommentListBinding(@NonNull FrameLayout rootView,
      @NonNull TouchableImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressImageViewCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressImageViewCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root stays the layout's own FrameLayout; attachment, if
    // requested, is done by hand on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_image_view_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressImageViewCommentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image_view;
      TouchableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the child lookup succeeds, so a wrong root type with
      // a missing image_view reports the missing view, not the bad cast.
      return new ProgressImageViewCommentListBinding((FrameLayout) rootView, imageView);
    }
    // Reached only through the break, with id equal to R.id.image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
