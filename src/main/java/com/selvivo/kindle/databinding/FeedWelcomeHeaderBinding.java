/*
 * Binds the feed welcome header: a ConstraintLayout root with a dismiss icon, an image, a message
 * and a title. inflate creates the tree and bind resolves the four children by ID, wrapping them
 * with the root in a holder of final fields. The root is also exposed as feedWelcomeHeader, so
 * that field and getRoot return the same view. A missing child makes bind throw a
 * NullPointerException naming that ID.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class FeedWelcomeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dismissButton;

  /**
   * Same object as rootView; bind assigns it from the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout feedWelcomeHeader;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private FeedWelcomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dismissButton, @NonNull ConstraintLayout feedWelcomeHeader,
      @NonNull ImageView image, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.feedWelcomeHeader = feedWelcomeHeader;
    this.image = image;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedWelcomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedWelcomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; a true attachToParent with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.feed_welcome_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedWelcomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and id is set first, so the first missing view is the one
      // reported.
      id = R.id.dismiss_button;
      ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      ConstraintLayout feedWelcomeHeader = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FeedWelcomeHeaderBinding((ConstraintLayout) rootView, dismissButton,
          feedWelcomeHeader, image, message, title);
    }
    // For example, a missing title view gives a message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
