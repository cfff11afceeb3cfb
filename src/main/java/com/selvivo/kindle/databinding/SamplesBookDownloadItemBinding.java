/*
 * Gives typed access to one sample-download item layout. inflate builds the row, and bind finds
 * the cover view and the checkbox beneath its LinearLayout root. bind either returns a binding
 * whose two views are both non-null or throws, naming the first id it could not find.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.BookProgressView;

/**
 * View Binding for {@code R.layout.samples_book_download_item}.
 */
public final class SamplesBookDownloadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BookProgressView samplesDownloadBookImage;

  @NonNull
  public final CheckBox samplesDownloadCheckbox;

  private SamplesBookDownloadItemBinding(@NonNull LinearLayout rootView,
      @NonNull BookProgressView samplesDownloadBookImage,
      @NonNull CheckBox samplesDownloadCheckbox) {
    this.rootView = rootView;
    this.samplesDownloadBookImage = samplesDownloadBookImage;
    this.samplesDownloadCheckbox = samplesDownloadCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SamplesBookDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SamplesBookDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params, but attaching is left to
    // addView below. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.samples_book_download_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SamplesBookDownloadItemBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches only below the root, not the root itself. id is set before each
    // search, so when the cover is absent the exception reports samples_download_book_image, even
    // if the checkbox is absent too.
    missingId: {
      id = R.id.samples_download_book_image;
      BookProgressView samplesDownloadBookImage = ViewBindings.findChildViewById(rootView, id);
      if (samplesDownloadBookImage == null) {
        break missingId;
      }

      id = R.id.samples_download_checkbox;
      CheckBox samplesDownloadCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (samplesDownloadCheckbox == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SamplesBookDownloadItemBinding((LinearLayout) rootView,
          samplesDownloadBookImage, samplesDownloadCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
