/*
 * Binds the lists-by-tag entry section, a ConstraintLayout root holding a border view, a
 * Guideline, a RecyclerView, a title TextView and a see-all Button. inflate creates the views and
 * calls bind. bind looks up the five children in a fixed order and builds the binding only if all
 * are found. The binding only exposes views; this class sets no adapter, text or listener on them.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ListopiaListsByTagEntrypointSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under the border id satisfies bind.
   */
  @NonNull
  public final View border;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView listopiaListsByTagRecyclerView;

  @NonNull
  public final TextView listopiaListsByTagTitle;

  @NonNull
  public final Button seeAllLists;

  private ListopiaListsByTagEntrypointSectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View border, @NonNull Guideline guideline,
      @NonNull RecyclerView listopiaListsByTagRecyclerView,
      @NonNull TextView listopiaListsByTagTitle, @NonNull Button seeAllLists) {
    this.rootView = rootView;
    this.border = border;
    this.guideline = guideline;
    this.listopiaListsByTagRecyclerView = listopiaListsByTagRecyclerView;
    this.listopiaListsByTagTitle = listopiaListsByTagTitle;
    this.seeAllLists = seeAllLists;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListopiaListsByTagEntrypointSectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListopiaListsByTagEntrypointSectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; the manual addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listopia_lists_by_tag_entrypoint_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListopiaListsByTagEntrypointSectionLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up child, so a missing one can be named below.
    int id;
    // Each lookup records its id first so the throw can name it. With a tree lacking the title,
    // the border, guideline and recycler view are found, id becomes the title's id, and bind fails
    // before the button is checked.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.listopia_lists_by_tag_recycler_view;
      RecyclerView listopiaListsByTagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listopiaListsByTagRecyclerView == null) {
        break missingId;
      }

      id = R.id.listopia_lists_by_tag_title;
      TextView listopiaListsByTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (listopiaListsByTagTitle == null) {
        break missingId;
      }

      id = R.id.see_all_lists;
      Button seeAllLists = ViewBindings.findChildViewById(rootView, id);
      if (seeAllLists == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type throws ClassCastException only after all
      // five children were found.
      return new ListopiaListsByTagEntrypointSectionLayoutBinding((ConstraintLayout) rootView,
          border, guideline, listopiaListsByTagRecyclerView, listopiaListsByTagTitle, seeAllLists);
    }
    // Reached only through break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
