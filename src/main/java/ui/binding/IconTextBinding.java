/*
 * Binds an already inflated view tree whose ConstraintLayout root holds an icon, a title and two
 * Space views. There is no inflate method here, so the caller supplies the root. bind finds the
 * children by ID, uses the root itself as container, and reports the first missing child by its
 * resource name.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  /**
   * Space here is the androidx.legacy class. The view under this ID must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space spacerStart;

  @NonNull
  public final Space spacerEnd;

  private IconTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout container, @NonNull TextView title, @NonNull Space spacerStart,
      @NonNull Space spacerEnd) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.spacerStart = spacerStart;
    this.spacerEnd = spacerEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = 2131427454;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The container is the root itself, because findChildViewById looks only among the root's
      // descendants. If the root is not a ConstraintLayout, the cast throws ClassCastException,
      // and it does so only after the icon was found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131427705;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131427839;
      Space spacerStart = ViewBindings.findChildViewById(rootView, id);
      if (spacerStart == null) {
        break missingId;
      }

      id = 2131428694;
      Space spacerEnd = ViewBindings.findChildViewById(rootView, id);
      if (spacerEnd == null) {
        break missingId;
      }

      return new IconTextBinding((ConstraintLayout) rootView, icon, container, title, spacerStart,
          spacerEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
