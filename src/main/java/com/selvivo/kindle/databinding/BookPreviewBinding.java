/*
 * Binds the book_preview layout, a ConstraintLayout with three numbered book slots plus an add
 * ImageView. Each slot has a cover ImageView, a drop-shadow View and a title TextView. All ten
 * children are required: bind looks them up one by one and throws, naming the first absent id, so
 * a returned binding has every field set. Both inflate overloads hand the inflated tree to bind.
 */
package com.selvivo.kindle.databinding;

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

import com.selvivo.kindle.R;

public final class BookPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addImage;

  /**
   * The nine slot views are kept as separate fields with a 1 to 3 suffix. Nothing here groups a
   * cover with its shadow or title beyond the shared number.
   */
  @NonNull
  public final ImageView bookCover1;

  @NonNull
  public final ImageView bookCover2;

  @NonNull
  public final ImageView bookCover3;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dropShadowImage1;

  @NonNull
  public final View dropShadowImage2;

  @NonNull
  public final View dropShadowImage3;

  @NonNull
  public final TextView titleCover1;

  @NonNull
  public final TextView titleCover2;

  @NonNull
  public final TextView titleCover3;

  private BookPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addImage,
      @NonNull ImageView bookCover1, @NonNull ImageView bookCover2, @NonNull ImageView bookCover3,
      @NonNull View dropShadowImage1, @NonNull View dropShadowImage2,
      @NonNull View dropShadowImage3, @NonNull TextView titleCover1,
      @NonNull TextView titleCover2, @NonNull TextView titleCover3) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.bookCover1 = bookCover1;
    this.bookCover2 = bookCover2;
    this.bookCover3 = bookCover3;
    this.dropShadowImage1 = dropShadowImage1;
    this.dropShadowImage2 = dropShadowImage2;
    this.dropShadowImage3 = dropShadowImage3;
    this.titleCover1 = titleCover1;
    this.titleCover2 = titleCover2;
    this.titleCover3 = titleCover3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent but does not attach the view. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.book_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in this order: add_image, the three covers, the three shadows, the three titles.
    // For example, with book_cover2 and title_cover1 both missing, the covers come first. The
    // break leaves id at book_cover2, and title_cover1 is never looked up.
    missingId: {
      id = R.id.add_image;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.book_cover1;
      ImageView bookCover1 = ViewBindings.findChildViewById(rootView, id);
      if (bookCover1 == null) {
        break missingId;
      }

      id = R.id.book_cover2;
      ImageView bookCover2 = ViewBindings.findChildViewById(rootView, id);
      if (bookCover2 == null) {
        break missingId;
      }

      id = R.id.book_cover3;
      ImageView bookCover3 = ViewBindings.findChildViewById(rootView, id);
      if (bookCover3 == null) {
        break missingId;
      }

      id = R.id.drop_shadow_image1;
      View dropShadowImage1 = ViewBindings.findChildViewById(rootView, id);
      if (dropShadowImage1 == null) {
        break missingId;
      }

      id = R.id.drop_shadow_image2;
      View dropShadowImage2 = ViewBindings.findChildViewById(rootView, id);
      if (dropShadowImage2 == null) {
        break missingId;
      }

      id = R.id.drop_shadow_image3;
      View dropShadowImage3 = ViewBindings.findChildViewById(rootView, id);
      if (dropShadowImage3 == null) {
        break missingId;
      }

      id = R.id.title_cover1;
      TextView titleCover1 = ViewBindings.findChildViewById(rootView, id);
      if (titleCover1 == null) {
        break missingId;
      }

      id = R.id.title_cover2;
      TextView titleCover2 = ViewBindings.findChildViewById(rootView, id);
      if (titleCover2 == null) {
        break missingId;
      }

      id = R.id.title_cover3;
      TextView titleCover3 = ViewBindings.findChildViewById(rootView, id);
      if (titleCover3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // ten lookups succeeded.
      return new BookPreviewBinding((ConstraintLayout) rootView, addImage, bookCover1, bookCover2,
          bookCover3, dropShadowImage1, dropShadowImage2, dropShadowImage3, titleCover1,
          titleCover2, titleCover3);
    }
    // getResourceName converts the remembered int id to its package:type/entry form, so the
    // message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
