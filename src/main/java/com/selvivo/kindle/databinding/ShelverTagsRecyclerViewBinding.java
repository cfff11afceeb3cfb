/*
 * Gives typed access to the shelver_tags_recycler_view layout: a LinearLayout root holding a
 * TextView for the empty case and a FlexboxLayout for tag entries. Callers inflate or bind once
 * and then use the two fields. bind checks that both children exist before building the wrapper
 * and otherwise throws with the first missing id.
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
import com.google.android.flexbox.FlexboxLayout;

public final class ShelverTagsRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyTagsView;

  @NonNull
  public final FlexboxLayout tagsList;

  private ShelverTagsRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyTagsView, @NonNull FlexboxLayout tagsList) {
    this.rootView = rootView;
    this.emptyTagsView = emptyTagsView;
    this.tagsList = tagsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShelverTagsRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShelverTagsRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; when attachToParent is true it is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shelver_tags_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShelverTagsRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_tags_view;
      TextView emptyTagsView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTagsView == null) {
        break missingId;
      }

      id = R.id.tags_list;
      FlexboxLayout tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      return new ShelverTagsRecyclerViewBinding((LinearLayout) rootView, emptyTagsView, tagsList);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // line is reached only when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
