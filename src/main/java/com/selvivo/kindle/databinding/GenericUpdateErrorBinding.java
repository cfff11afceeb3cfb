/*
 * Binds the generic_update_error layout, a RelativeLayout root holding an error text, a loading
 * spinner and a retry icon, to typed fields. The inflate overloads inflate the layout and hand the
 * root to bind. bind finds the three children in the order error_text, loading_spinner,
 * retry_icon. It builds the instance only when all three are present; otherwise it throws, naming
 * the first missing id.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.TouchFeedbackTextView;
import com.selvivo.kindle.ui.widgets.TouchableImageView;

@SuppressWarnings("all")
public final class GenericUpdateErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TouchFeedbackTextView errorText;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TouchableImageView retryIcon;

  private GenericUpdateErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull TouchFeedbackTextView errorText, @NonNull ProgressBar loadingSpinner,
      @NonNull TouchableImageView retryIcon) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.loadingSpinner = loadingSpinner;
    this.retryIcon = retryIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericUpdateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericUpdateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching is done by addView, so the root passed to
    // bind is the inflated view, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.generic_update_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, but its root must be a RelativeLayout or the final
   * cast throws. Example: if error_text and loading_spinner are found but retry_icon is not, the
   * exception names retry_icon.
   */
  @NonNull
  public static GenericUpdateErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.error_text;
      TouchFeedbackTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.retry_icon;
      TouchableImageView retryIcon = ViewBindings.findChildViewById(rootView, id);
      if (retryIcon == null) {
        break missingId;
      }

      return new GenericUpdateErrorBinding((RelativeLayout) rootView, errorText, loadingSpinner,
          retryIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
