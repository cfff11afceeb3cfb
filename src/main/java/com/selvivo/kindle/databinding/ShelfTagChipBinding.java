/*
 * Binds a tag-chip layout, a ConstraintLayout root with two required TextViews. inflate builds the
 * tree and passes its root to bind. bind finds both views or throws, and on success returns a
 * holder of final references read through the public fields and getRoot.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ShelfTagChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shelfTagItemCount;

  @NonNull
  public final TextView shelfTagName;

  private ShelfTagChipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView shelfTagItemCount, @NonNull TextView shelfTagName) {
    this.rootView = rootView;
    this.shelfTagItemCount = shelfTagItemCount;
    this.shelfTagName = shelfTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShelfTagChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShelfTagChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attachment is done by addView below when
    // requested, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.shelf_tag_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShelfTagChipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // shelf_tag_item_count is checked before shelf_tag_name, so if both are absent the error names
    // shelf_tag_item_count.
    missingId: {
      id = R.id.shelf_tag_item_count;
      TextView shelfTagItemCount = ViewBindings.findChildViewById(rootView, id);
      if (shelfTagItemCount == null) {
        break missingId;
      }

      id = R.id.shelf_tag_name;
      TextView shelfTagName = ViewBindings.findChildViewById(rootView, id);
      if (shelfTagName == null) {
        break missingId;
      }

      // The two children are already known to be non-null here. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ShelfTagChipBinding((ConstraintLayout) rootView, shelfTagItemCount, shelfTagName);
    }
    // id holds whichever lookup failed, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
