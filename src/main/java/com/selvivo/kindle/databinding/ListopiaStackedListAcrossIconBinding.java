/*
 * Binds the views of the listopia_stacked_list_across_icon layout to typed fields. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up three ImageView children
 * by id and either returns a filled binding or throws, naming the first id it could not find. The
 * fields are final, so a binding keeps the references taken at bind time.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ListopiaStackedListAcrossIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView featuredListAcrossCoverEnd;

  @NonNull
  public final ImageView featuredListAcrossCoverMiddle;

  @NonNull
  public final ImageView featuredListAcrossCoverStart;

  /**
   * Same object as rootView: bind casts the root instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout listopiaIconConstraintLayout;

  private ListopiaStackedListAcrossIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView featuredListAcrossCoverEnd,
      @NonNull ImageView featuredListAcrossCoverMiddle,
      @NonNull ImageView featuredListAcrossCoverStart,
      @NonNull ConstraintLayout listopiaIconConstraintLayout) {
    this.rootView = rootView;
    this.featuredListAcrossCoverEnd = featuredListAcrossCoverEnd;
    this.featuredListAcrossCoverMiddle = featuredListAcrossCoverMiddle;
    this.featuredListAcrossCoverStart = featuredListAcrossCoverStart;
    this.listopiaIconConstraintLayout = listopiaIconConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListopiaStackedListAcrossIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ListopiaStackedListAcrossIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent without
    // adding it; attaching happens separately just below.
    View root = inflater.inflate(R.layout.listopia_stacked_list_across_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListopiaStackedListAcrossIconBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Lookups run end, middle, start, and the first null breaks out with id still set. For
    // example, if the middle cover is absent, the start cover is never looked up and the message
    // names the middle id.
    missingId: {
      id = R.id.featured_list_across_cover_end;
      ImageView featuredListAcrossCoverEnd = ViewBindings.findChildViewById(rootView, id);
      if (featuredListAcrossCoverEnd == null) {
        break missingId;
      }

      id = R.id.featured_list_across_cover_middle;
      ImageView featuredListAcrossCoverMiddle = ViewBindings.findChildViewById(rootView, id);
      if (featuredListAcrossCoverMiddle == null) {
        break missingId;
      }

      id = R.id.featured_list_across_cover_start;
      ImageView featuredListAcrossCoverStart = ViewBindings.findChildViewById(rootView, id);
      if (featuredListAcrossCoverStart == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the three
      // lookups have succeeded.
      ConstraintLayout listopiaIconConstraintLayout = (ConstraintLayout) rootView;

      return new ListopiaStackedListAcrossIconBinding((ConstraintLayout) rootView,
          featuredListAcrossCoverEnd, featuredListAcrossCoverMiddle, featuredListAcrossCoverStart,
          listopiaIconConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
