/*
 * Binds the progress_image_view layout, whose views are added straight into a caller-supplied
 * parent rather than under a root of their own. inflate therefore needs a parent and binds that
 * parent, so getRoot returns the container that the views were added to. bind requires a single
 * child, image_view, and throws if it is absent.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.TouchableImageView;

public final class ProgressImageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TouchableImageView imageView;

  private ProgressImageViewBinding(@NonNull View rootView, @NonNull TouchableImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument, so this check fails fast with the
    // parameter name before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why there is no
    // attachToParent flag and the return value is not needed.
    inflater.inflate(R.layout.progress_image_view, parent);
    // Binds the parent because the inflated views now live directly inside it; the image_view
    // lookup therefore searches all of the parent's children.
    return bind(parent);
  }

  @NonNull
  public static ProgressImageViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image_view;
      // On failure, id still holds R.id.image_view, and its resource name becomes the exception
      // message.
      TouchableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ProgressImageViewBinding(rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
