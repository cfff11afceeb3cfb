/*
 * Binds the fragment_feed layout: a FrameLayout root holding one RecyclerView exposed as slfList.
 * inflate creates the tree and hands it to bind. bind either finds slf_list and returns a binding
 * or throws a NullPointerException naming the missing ID.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class FragmentFeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView slfList;

  private FragmentFeedBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView slfList) {
    this.rootView = rootView;
    this.slfList = slfList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching, when requested, is done by addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // With a single lookup, a break can only mean slf_list was not found, and id still holds that
    // ID for the message.
    missingId: {
      id = R.id.slf_list;
      RecyclerView slfList = ViewBindings.findChildViewById(rootView, id);
      if (slfList == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; a different root type makes this cast throw
      // ClassCastException.
      return new FragmentFeedBinding((FrameLayout) rootView, slfList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
