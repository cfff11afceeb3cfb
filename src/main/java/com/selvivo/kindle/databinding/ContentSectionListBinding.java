/*
 * Binds a layout holding a single RecyclerView that is inflated directly into a caller-supplied
 * parent, which then becomes the binding's root. inflate attaches the layout to parent and passes
 * parent to bind, which finds slf_list or throws.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ContentSectionListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView slfList;

  private ContentSectionListBinding(@NonNull View rootView, @NonNull RecyclerView slfList) {
    this.rootView = rootView;
    this.slfList = slfList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSectionListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the @NonNull parameter at runtime; without a parent there is nowhere to attach the
    // layout's views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.content_section_list, parent);
    // bind receives parent, not a separate layout root, so getRoot returns the caller's container
    // and slf_list is searched among its children.
    return bind(parent);
  }

  @NonNull
  public static ContentSectionListBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.slf_list;
      RecyclerView slfList = ViewBindings.findChildViewById(rootView, id);
      if (slfList == null) {
        break missingId;
      }

      return new ContentSectionListBinding(rootView, slfList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
