/*
 * Binds a LinearLayout that holds a label TextView and a FlexboxLayout of tags. bind looks up the
 * label before the flexbox, so a layout lacking both reports the label's ID. inflate always
 * finishes by calling bind on the new root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

public final class FlexTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  /**
   * This field is typed as FlexboxLayout, so the view with this ID must be a FlexboxLayout or a
   * subclass of it. Any other class fails with ClassCastException during bind.
   */
  @NonNull
  public final FlexboxLayout tagsLayout;

  private FlexTagsBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText,
      @NonNull FlexboxLayout tagsLayout) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.tagsLayout = tagsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexTagsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attachToRoot is false, so at most one addView
    // happens, through the flag below.
    View root = inflater.inflate(2131624353, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexTagsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131427833;
      // findChildViewById searches only inside rootView's children. A root that is not a ViewGroup
      // finds nothing and fails on this first ID.
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131428751;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      // The cast of rootView happens only after both children are found. A wrong root class is
      // therefore seen only when every lookup has succeeded.
      return new FlexTagsBinding((LinearLayout) rootView, labelText, tagsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
