/*
 * Binds the progress_image_view_book_title layout, whose views are inflated directly into a
 * caller-supplied parent. The parent therefore becomes the binding's root, and bind searches it
 * for an image view, a reading count badge and a title/authors text view. Either all three are
 * found and the holder is built, or the first missing id is reported in a NullPointerException.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.TouchableImageView;

/**
 * Root is a plain View because it is whatever parent the views were merged into, not a view
 * defined by the layout itself.
 */
public final class ProgressImageViewBookTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TouchableImageView imageView;

  @NonNull
  public final TextView readingCountBadge;

  @NonNull
  public final TextView titleAuthorsText;

  private ProgressImageViewBookTitleBinding(@NonNull View rootView,
      @NonNull TouchableImageView imageView, @NonNull TextView readingCountBadge,
      @NonNull TextView titleAuthorsText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.readingCountBadge = readingCountBadge;
    this.titleAuthorsText = titleAuthorsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressImageViewBookTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent as a side effect, so calling this twice on one parent
    // adds a second set of views.
    inflater.inflate(R.layout.progress_image_view_book_title, parent);
    return bind(parent);
  }

  @NonNull
  public static ProgressImageViewBookTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order image_view, reading_count_badge, title_authors_text; if several are
    // absent, only the first one in that order is named.
    missingId: {
      id = R.id.image_view;
      TouchableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.reading_count_badge;
      TextView readingCountBadge = ViewBindings.findChildViewById(rootView, id);
      if (readingCountBadge == null) {
        break missingId;
      }

      id = R.id.title_authors_text;
      TextView titleAuthorsText = ViewBindings.findChildViewById(rootView, id);
      if (titleAuthorsText == null) {
        break missingId;
      }

      return new ProgressImageViewBookTitleBinding(rootView, imageView, readingCountBadge,
          titleAuthorsText);
    }
    // getResourceName gives the full package:id/name form of whichever id was last assigned before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
