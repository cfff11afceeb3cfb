/*
 * Binds an already inflated ConstraintLayout holding a TextView and two plain Views, and exposes
 * the root again as container. CardContentBinding.bind creates it from the view it finds for its
 * titles section, so any failure here surfaces through that outer bind.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View capsule;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView text;

  private TitleRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView text, @NonNull View capsule,
      @NonNull View divider) {
    this.rootView = rootView;
    this.container = container;
    this.text = text;
    this.capsule = capsule;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleRowBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not a ConstraintLayout fails with
      // ClassCastException before the children are checked, and container always refers to the
      // same view as the root.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131427987;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = 2131427989;
      // capsule and divider are plain Views, so only their presence under these IDs is checked,
      // not their class.
      View capsule = ViewBindings.findChildViewById(rootView, id);
      if (capsule == null) {
        break missingId;
      }

      id = 2131428563;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new TitleRowBinding((ConstraintLayout) rootView, container, text, capsule, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
