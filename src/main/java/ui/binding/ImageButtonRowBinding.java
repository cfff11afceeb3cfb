/*
 * Binds a ConstraintLayout row holding a title, a subtitle with an image button, and a divider.
 * inflate builds the row from a layout resource and passes it to bind; bind casts the root, then
 * requires four children by id and returns a holder that exposes the root twice, as getRoot() and
 * as container.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageButtonRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageButton subtitleButton;

  @NonNull
  public final View subtitleDivider;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ImageButtonRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageButton subtitleButton,
      @NonNull View subtitleDivider, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.subtitleButton = subtitleButton;
    this.subtitleDivider = subtitleDivider;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageButtonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view by hand after inflating it unattached keeps root as the inflated row itself,
    // which is what bind needs; with attachToParent true, parent must not be null.
    View root = inflater.inflate(2131624003, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageButtonRowBinding bind(@NonNull View rootView) {
    // On a missing view, id is the one that could not be found.
    int id;
    // A failed lookup breaks out with id still holding that lookup's value, for example 2131428267
    // when the subtitle button is absent, and the code after the block reports it.
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131428264;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131428267;
      ImageButton subtitleButton = ViewBindings.findChildViewById(rootView, id);
      if (subtitleButton == null) {
        break missingId;
      }

      id = 2131428308;
      View subtitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (subtitleDivider == null) {
        break missingId;
      }

      id = 2131428649;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ImageButtonRowBinding((ConstraintLayout) rootView, container, subtitleButton,
          subtitleDivider, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
