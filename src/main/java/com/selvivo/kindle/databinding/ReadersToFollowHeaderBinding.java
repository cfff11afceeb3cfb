/*
 * Wraps the header layout R.layout.readers_to_follow_header, whose only required child is the
 * title TextView. inflate builds the view tree and passes its root to bind, which looks up that
 * one child and returns a holder around it and the root.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ReadersToFollowHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView suggestedReadersTitle;

  /**
   * Private, so instances only come from bind after the title has been found.
   */
  private ReadersToFollowHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView suggestedReadersTitle) {
    this.rootView = rootView;
    this.suggestedReadersTitle = suggestedReadersTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadersToFollowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadersToFollowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself, so the header root is what bind receives; attaching
    // is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.readers_to_follow_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadersToFollowHeaderBinding bind(@NonNull View rootView) {
    // With one required view there is no labelled block: a missing title throws at once, with its
    // resource name in the message.
    int id = R.id.suggested_readers_title;
    TextView suggestedReadersTitle = ViewBindings.findChildViewById(rootView, id);
    if (suggestedReadersTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast here, so a root that is not a LinearLayout throws ClassCastException.
    return new ReadersToFollowHeaderBinding((LinearLayout) rootView, suggestedReadersTitle);
  }
}
