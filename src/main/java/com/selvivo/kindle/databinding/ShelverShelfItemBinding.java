/*
 * Holds typed references into one shelf row of the shelver_shelf_item layout: a bar view, a radio
 * button and two text views, plus the ConstraintLayout root. inflate builds the view tree and
 * hands it to bind, which looks each child up in a fixed order and constructs the wrapper only
 * when all are present. The shelf field and getRoot() return the same root object.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ShelverShelfItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Same object as rootView; bind fills both from the root it was given rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout shelf;

  @NonNull
  public final TextView shelfCount;

  @NonNull
  public final TextView shelfName;

  private ShelverShelfItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
      @NonNull RadioButton radioButton, @NonNull ConstraintLayout shelf,
      @NonNull TextView shelfCount, @NonNull TextView shelfName) {
    this.rootView = rootView;
    this.bar = bar;
    this.radioButton = radioButton;
    this.shelf = shelf;
    this.shelfCount = shelfCount;
    this.shelfName = shelfName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShelverShelfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShelverShelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shelver_shelf_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShelverShelfItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id, so when this or any later view is absent, the break jumps
      // to the error path with id naming the first missing one; for example, a row lacking
      // shelf_count fails with that id even though bar and radio_button were found.
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The cast runs before shelf_count and shelf_name are checked, so a root that is not a
      // ConstraintLayout throws ClassCastException even if those ids are also missing.
      ConstraintLayout shelf = (ConstraintLayout) rootView;

      id = R.id.shelf_count;
      TextView shelfCount = ViewBindings.findChildViewById(rootView, id);
      if (shelfCount == null) {
        break missingId;
      }

      id = R.id.shelf_name;
      TextView shelfName = ViewBindings.findChildViewById(rootView, id);
      if (shelfName == null) {
        break missingId;
      }

      return new ShelverShelfItemBinding((ConstraintLayout) rootView, bar, radioButton, shelf,
          shelfCount, shelfName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
