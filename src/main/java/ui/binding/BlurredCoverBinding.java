/*
 * Holds typed references to the views of a layout rooted at a RelativeLayout: a blurred background
 * view, a cover image, an icon image and a placeholder image. inflate builds the view tree from a
 * layout resource and hands it to bind, which looks up each child by id and either returns a new
 * holder or throws a NullPointerException naming the first id it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.ui.widgets.BlurredBookBackgroundView;

public final class BlurredCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BlurredBookBackgroundView blurrer;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView placeholderImage;

  private BlurredCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull BlurredBookBackgroundView blurrer, @NonNull RelativeLayout container,
      @NonNull ImageView coverImage, @NonNull ImageView iconImage,
      @NonNull ImageView placeholderImage) {
    this.rootView = rootView;
    this.blurrer = blurrer;
    this.container = container;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.placeholderImage = placeholderImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlurredCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root, and
    // attaching is done on the next line instead, so a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(2131624002, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlurredCoverBinding bind(@NonNull View rootView) {
    // On a missing view, id is the one that could not be found.
    int id;
    // Any break leaves this block with id still set to the lookup that failed; if the icon lookup
    // fails, for example, id is 2131427508 and the message below names that resource.
    missingId: {
      id = 2131427507;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131427508;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root itself is taken by cast; a
      // root that is not a RelativeLayout throws ClassCastException here, after the two image
      // lookups.
      RelativeLayout container = (RelativeLayout) rootView;

      id = 2131427578;
      BlurredBookBackgroundView blurrer = ViewBindings.findChildViewById(rootView, id);
      if (blurrer == null) {
        break missingId;
      }

      id = 2131428591;
      ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      return new BlurredCoverBinding((RelativeLayout) rootView, blurrer, container, coverImage,
          iconImage, placeholderImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
