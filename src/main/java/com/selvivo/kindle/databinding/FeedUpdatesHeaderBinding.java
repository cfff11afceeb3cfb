/*
 * Binds the feed updates header, a RelativeLayout holding a single text view. inflate builds the
 * tree and bind finds the text by ID, returning a holder with both views or throwing a
 * NullPointerException naming the missing ID.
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

public final class FeedUpdatesHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textMoreUpdates;

  private FeedUpdatesHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textMoreUpdates) {
    this.rootView = rootView;
    this.textMoreUpdates = textMoreUpdates;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedUpdatesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedUpdatesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; attaching happens only below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.feed_updates_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedUpdatesHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_more_updates;
      TextView textMoreUpdates = ViewBindings.findChildViewById(rootView, id);
      if (textMoreUpdates == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FeedUpdatesHeaderBinding((RelativeLayout) rootView, textMoreUpdates);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
