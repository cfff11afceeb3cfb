/*
 * Binds a row whose root is a LinearLayout and whose container, contents layout, thumbnail image,
 * and title and subtitle texts are all found by id. inflate builds the row and passes it to bind,
 * which checks five children in order and either returns the holder or throws naming the first
 * absent id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThumbnailRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike in the other row bindings, this is a separate LinearLayout found below the root by id,
   * not the root itself.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout contentsLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleText;

  private ThumbnailRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ConstraintLayout contentsLayout,
      @NonNull TextView subtitleText, @NonNull ImageView thumbnail,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.contentsLayout = contentsLayout;
    this.subtitleText = subtitleText;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps root as the row itself; a null parent works
    // only with attachToParent false.
    View root = inflater.inflate(2131624392, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbnailRowBinding bind(@NonNull View rootView) {
    // On a missing view, id is the one that could not be found.
    int id;
    // A null lookup breaks out with id set to that view's id, for example 2131428895 if only the
    // thumbnail is absent.
    missingId: {
      id = 2131427829;
      // findChildViewById searches only below rootView, so this view must be a descendant; a root
      // that itself carries this id would not match.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131428892;
      ConstraintLayout contentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentsLayout == null) {
        break missingId;
      }

      id = 2131428893;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131428895;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = 2131428896;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast is the last step, so a root of another type surfaces as ClassCastException
      // only after all five children are found.
      return new ThumbnailRowBinding((LinearLayout) rootView, container, contentsLayout,
          subtitleText, thumbnail, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
