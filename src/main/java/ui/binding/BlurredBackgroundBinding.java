/*
 * Holds typed references to the views of one layout whose RelativeLayout root holds three
 * ImageViews and a BlurredBookBackgroundView. inflate turns a layout resource into a view tree and
 * hands its root to bind. bind looks up each child by ID, checks that it is present, and builds
 * the immutable holder. Callers that already have the tree call bind directly.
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

public final class BlurredBackgroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * Refers to the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final BlurredBookBackgroundView blurredBackground;

  @NonNull
  public final ImageView coverImage;

  private BlurredBackgroundBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull RelativeLayout contentLayout,
      @NonNull BlurredBookBackgroundView blurredBackground, @NonNull ImageView coverImage) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.contentLayout = contentLayout;
    this.blurredBackground = blurredBackground;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlurredBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root, which bind needs,
    // while the parent still supplies layout parameters. The root is added to parent by hand only
    // when attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(2131624004, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlurredBackgroundBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = 2131427506;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = 2131427507;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // The root is itself one of the bound views, and findChildViewById searches only below the
      // root, so the root is cast rather than looked up. A root of another class throws
      // ClassCastException here, once both side images were found.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = 2131427579;
      BlurredBookBackgroundView blurredBackground = ViewBindings.findChildViewById(rootView, id);
      if (blurredBackground == null) {
        break missingId;
      }

      id = 2131428601;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      return new BlurredBackgroundBinding((RelativeLayout) rootView, leftImage, rightImage,
          contentLayout, blurredBackground, coverImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
