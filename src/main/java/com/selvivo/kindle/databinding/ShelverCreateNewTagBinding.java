/*
 * Wraps the shelver_create_new_tag layout, whose LinearLayout root holds one Button, so callers
 * reach that button through a typed field instead of repeated lookups. Both inflate overloads lead
 * into bind, which does the lookup once and either returns a ready wrapper or throws naming the
 * absent id.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ShelverCreateNewTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button createNewTagOrShelf;

  private ShelverCreateNewTagBinding(@NonNull LinearLayout rootView,
      @NonNull Button createNewTagOrShelf) {
    this.rootView = rootView;
    this.createNewTagOrShelf = createNewTagOrShelf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShelverCreateNewTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShelverCreateNewTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params from it; attaching
    // is done separately below, and when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.shelver_create_new_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShelverCreateNewTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error path after the block can name exactly which view
      // was absent.
      id = R.id.create_new_tag_or_shelf;
      Button createNewTagOrShelf = ViewBindings.findChildViewById(rootView, id);
      if (createNewTagOrShelf == null) {
        break missingId;
      }

      return new ShelverCreateNewTagBinding((LinearLayout) rootView, createNewTagOrShelf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
