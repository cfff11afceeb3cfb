/*
 * Binds the validation_text_views layout, a RelativeLayout root with two required TextView
 * children for an error message and a warning message. The inflate overloads inflate the layout,
 * attach it on request and call bind. bind returns a binding only when both text views are found,
 * and otherwise throws a NullPointerException naming the first id it could not find.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ValidationTextViewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView reviewValidationErrorText;

  @NonNull
  public final TextView reviewValidationWarningText;

  private ValidationTextViewsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView reviewValidationErrorText,
      @NonNull TextView reviewValidationWarningText) {
    this.rootView = rootView;
    this.reviewValidationErrorText = reviewValidationErrorText;
    this.reviewValidationWarningText = reviewValidationWarningText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValidationTextViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValidationTextViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies its layout params; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.validation_text_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidationTextViewsBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // The error text is checked first, so when both views are missing the exception names
      // review_validation_error_text.
      id = R.id.review_validation_error_text;
      TextView reviewValidationErrorText = ViewBindings.findChildViewById(rootView, id);
      if (reviewValidationErrorText == null) {
        break missingId;
      }

      id = R.id.review_validation_warning_text;
      TextView reviewValidationWarningText = ViewBindings.findChildViewById(rootView, id);
      if (reviewValidationWarningText == null) {
        break missingId;
      }

      // The root is cast only now; a root that is not a RelativeLayout fails with
      // ClassCastException after both lookups succeed.
      return new ValidationTextViewsBinding((RelativeLayout) rootView, reviewValidationErrorText,
          reviewValidationWarningText);
    }
    // For a missing warning view the message ends in
    // "<package>:id/review_validation_warning_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
