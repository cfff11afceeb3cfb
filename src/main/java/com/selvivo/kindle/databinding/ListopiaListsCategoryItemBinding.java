/*
 * Binds one category item layout, a ConstraintLayout root with start and end Guidelines around a
 * category TextView. inflate creates the views from the layout resource and delegates to bind.
 * bind can also wrap an item view that is already inflated, finding the three children once and
 * storing them in final fields.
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

public final class ListopiaListsCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline listopiaCategoryEndGuideline;

  @NonNull
  public final Guideline listopiaCategoryStartGuideline;

  /**
   * The one text-bearing child; bind requires the two guidelines beside it just the same.
   */
  @NonNull
  public final TextView topListByTagCategory;

  private ListopiaListsCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline listopiaCategoryEndGuideline,
      @NonNull Guideline listopiaCategoryStartGuideline,
      @NonNull TextView topListByTagCategory) {
    this.rootView = rootView;
    this.listopiaCategoryEndGuideline = listopiaCategoryEndGuideline;
    this.listopiaCategoryStartGuideline = listopiaCategoryStartGuideline;
    this.topListByTagCategory = topListByTagCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListopiaListsCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListopiaListsCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.listopia_lists_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListopiaListsCategoryItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up child, so a missing one can be named below.
    int id;
    // Lookups go end guideline, start guideline, then text. A null breaks to the throw with id
    // naming that child, so a tree missing only the text view fails after both guidelines were
    // found.
    missingId: {
      id = R.id.listopia_category_end_guideline;
      Guideline listopiaCategoryEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (listopiaCategoryEndGuideline == null) {
        break missingId;
      }

      id = R.id.listopia_category_start_guideline;
      Guideline listopiaCategoryStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (listopiaCategoryStartGuideline == null) {
        break missingId;
      }

      id = R.id.top_list_by_tag_category;
      TextView topListByTagCategory = ViewBindings.findChildViewById(rootView, id);
      if (topListByTagCategory == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // children were found.
      return new ListopiaListsCategoryItemBinding((ConstraintLayout) rootView,
          listopiaCategoryEndGuideline, listopiaCategoryStartGuideline, topListByTagCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
