/*
 * Binds an already inflated ConstraintLayout holding a required FrameLayout, ProgressBar and
 * ImageView, and exposes the root again as container. Instances come only from bind.
 * CardContentBinding.bind calls it with the view found for its overlay section, so a failure here
 * surfaces through that outer bind.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills this with the cast root itself, so container and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final ProgressBar progress;

  private ProgressOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull ConstraintLayout container, @NonNull ProgressBar progress,
      @NonNull ImageView overlayImage) {
    this.rootView = rootView;
    this.frame = frame;
    this.container = container;
    this.progress = progress;
    this.overlayImage = overlayImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressOverlayBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = 2131427617;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The root cast sits between the frame lookup and the progress lookup. If the frame exists
      // but the root is not a ConstraintLayout, ClassCastException is thrown before the progress
      // and image checks. If the frame is absent, the missing-view exception comes first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131428089;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = 2131428440;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      return new ProgressOverlayBinding((ConstraintLayout) rootView, frame, container, progress,
          overlayImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
