/*
 * Holds typed references into the searchbar layout: a FrameLayout root with a TextView for the
 * search action and an ImageButton for scanning. The inflate overloads inflate that layout without
 * attaching it, optionally add it to the parent, and pass it to bind. bind resolves action_search
 * and then scan_search, and throws naming the first ID that is not present.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class SearchbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionSearch;

  @NonNull
  public final ImageButton scanSearch;

  private SearchbarBinding(@NonNull FrameLayout rootView, @NonNull TextView actionSearch,
      @NonNull ImageButton scanSearch) {
    this.rootView = rootView;
    this.actionSearch = actionSearch;
    this.scanSearch = scanSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the parent's layout params on the root,
    // while attachment follows the caller's flag.
    View root = inflater.inflate(R.layout.searchbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_search;
      TextView actionSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionSearch == null) {
        break missingId;
      }

      id = R.id.scan_search;
      ImageButton scanSearch = ViewBindings.findChildViewById(rootView, id);
      if (scanSearch == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a FrameLayout but has
      // both children fails here with ClassCastException.
      return new SearchbarBinding((FrameLayout) rootView, actionSearch, scanSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
