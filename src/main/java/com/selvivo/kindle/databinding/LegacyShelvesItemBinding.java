/*
 * Holds typed references to the views of the legacy_shelves_item layout, whose root is a
 * ConstraintLayout. bind looks up the bar, count, guideline, name and preview children by ID and
 * builds the binding only when all of them exist. The shelf field is the root view itself, so it
 * needs no lookup. Both inflate methods route through bind, and a missing child stops binding with
 * an exception that names its ID.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.PreviewImageView;

public final class LegacyShelvesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bar;

  /**
   * The same object as the root returned by getRoot, kept under its own name.
   */
  @NonNull
  public final ConstraintLayout shelf;

  @NonNull
  public final TextView shelfCount;

  @NonNull
  public final Guideline shelfGuideline;

  @NonNull
  public final TextView shelfName;

  @NonNull
  public final PreviewImageView shelfPreview;

  private LegacyShelvesItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
      @NonNull ConstraintLayout shelf, @NonNull TextView shelfCount,
      @NonNull Guideline shelfGuideline, @NonNull TextView shelfName,
      @NonNull PreviewImageView shelfPreview) {
    this.rootView = rootView;
    this.bar = bar;
    this.shelf = shelf;
    this.shelfCount = shelfCount;
    this.shelfGuideline = shelfGuideline;
    this.shelfName = shelfName;
    this.shelfPreview = shelfPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyShelvesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyShelvesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent only supplies layout params; the addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.legacy_shelves_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyShelvesItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break exits with id set to the lookup that failed, and the code after the block turns that
    // ID into the message.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // The root itself is the shelf, so this step has no ID to check and cannot break. A root
      // that is not a ConstraintLayout throws a ClassCastException here, after bar has been found
      // but before the other lookups.
      ConstraintLayout shelf = (ConstraintLayout) rootView;

      id = R.id.shelf_count;
      TextView shelfCount = ViewBindings.findChildViewById(rootView, id);
      if (shelfCount == null) {
        break missingId;
      }

      id = R.id.shelf_guideline;
      Guideline shelfGuideline = ViewBindings.findChildViewById(rootView, id);
      if (shelfGuideline == null) {
        break missingId;
      }

      id = R.id.shelf_name;
      TextView shelfName = ViewBindings.findChildViewById(rootView, id);
      if (shelfName == null) {
        break missingId;
      }

      id = R.id.shelf_preview;
      PreviewImageView shelfPreview = ViewBindings.findChildViewById(rootView, id);
      if (shelfPreview == null) {
        break missingId;
      }

      return new LegacyShelvesItemBinding((ConstraintLayout) rootView, bar, shelf, shelfCount,
          shelfGuideline, shelfName, shelfPreview);
    }
    // If shelf_name is absent, for example, the message ends in id/shelf_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
