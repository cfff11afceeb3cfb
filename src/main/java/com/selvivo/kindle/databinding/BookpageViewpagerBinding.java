/*
 * Binds a book-page view-pager layout, rooted at a RelativeLayout, to typed fields for two book
 * ImageViews, a BlurredBookBackgroundView and a share ImageView. inflate builds the views from the
 * layout resource and passes the root to bind. bind checks four child IDs and either constructs
 * the holder or throws naming the first absent ID.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.BlurredBookBackgroundView;

public final class BookpageViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bfBookEmpty;

  @NonNull
  public final ImageView bfBookImage;

  /**
   * Same view as rootView, cast from the view passed to bind.
   */
  @NonNull
  public final RelativeLayout bookpageViewpager;

  @NonNull
  public final BlurredBookBackgroundView bookpageViewpagerBackground;

  @NonNull
  public final ImageView shareButton;

  private BookpageViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bfBookEmpty, @NonNull ImageView bfBookImage,
      @NonNull RelativeLayout bookpageViewpager,
      @NonNull BlurredBookBackgroundView bookpageViewpagerBackground,
      @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.bfBookEmpty = bfBookEmpty;
    this.bfBookImage = bfBookImage;
    this.bookpageViewpager = bookpageViewpager;
    this.bookpageViewpagerBackground = bookpageViewpagerBackground;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookpageViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookpageViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bookpage_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookpageViewpagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // A root that is not a ViewGroup makes both image lookups return null, so it is reported as
      // missing bf_book_empty rather than as a bad cast.
      final ImageView bfBookEmpty = ViewBindings.findChildViewById(rootView, R.id.bf_book_empty);
      if (bfBookEmpty == null) {
        id = R.id.bf_book_empty;
        break missingId;
      }

      final ImageView bfBookImage = ViewBindings.findChildViewById(rootView, R.id.bf_book_image);
      if (bfBookImage == null) {
        id = R.id.bf_book_image;
        break missingId;
      }

      // Cast after the two image lookups, so a ViewGroup root of another type that holds both
      // images fails here with ClassCastException, while a root missing bf_book_image never
      // reaches the cast.
      final RelativeLayout bookpageViewpager = (RelativeLayout) rootView;

      final BlurredBookBackgroundView bookpageViewpagerBackground = ViewBindings.findChildViewById(rootView, R.id.bookpage_viewpager_background);
      if (bookpageViewpagerBackground == null) {
        id = R.id.bookpage_viewpager_background;
        break missingId;
      }

      final ImageView shareButton = ViewBindings.findChildViewById(rootView, R.id.share_button);
      if (shareButton == null) {
        id = R.id.share_button;
        break missingId;
      }

      return new BookpageViewpagerBinding((RelativeLayout) rootView, bfBookEmpty, bfBookImage,
          bookpageViewpager, bookpageViewpagerBackground, shareButton);
    }
    // Names the first absent view in check order, e.g. one ending in id/share_button when only the
    // share view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
