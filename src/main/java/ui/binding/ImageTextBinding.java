/*
 * Binds a ConstraintLayout root that holds a required ImageView and TextView and exposes the root
 * a second time as container. inflate creates the tree, attaches it if asked and calls bind. bind
 * finds both children before it casts the root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Set from the constructor's image parameter, which bind fills with the ImageView found by the
   * first lookup.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  /**
   * The parameters run image, text, container, unlike the order of the field declarations. The
   * call at the end of bind follows this order.
   */
  private ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView text, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.icon = image;
    this.text = text;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = 2131427656;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131428264;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Here the root is cast only after both lookups succeed. A missing child is therefore
      // reported before a root of the wrong type could throw.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ImageTextBinding((ConstraintLayout) rootView, image, text, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131624276, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
