/*
 * Binds the featured list section layout, a ConstraintLayout root holding one RecyclerView.
 * inflate builds the tree and hands it to bind, which looks the list up by ID. It returns a holder
 * with both views, or throws a NullPointerException naming the ID when the list is absent.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class FeaturedListSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView featuredListRecyclerView;

  private FeaturedListSectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView featuredListRecyclerView) {
    this.rootView = rootView;
    this.featuredListRecyclerView = featuredListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedListSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedListSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. Attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.featured_list_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedListSectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.featured_list_recycler_view;
      // The search covers views below rootView. The cast to ConstraintLayout on return fails if
      // the root is some other type.
      RecyclerView featuredListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featuredListRecyclerView == null) {
        break missingId;
      }

      return new FeaturedListSectionLayoutBinding((ConstraintLayout) rootView,
          featuredListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
