/*
 * Binds the reporting text-box layout, an input EditText plus two TextViews for a character limit
 * and its exceeded error, under a ConstraintLayout root. The inflate overloads create the tree and
 * delegate to bind, which looks up the three children in order and throws for the first missing
 * one. No text or limit logic lives here; the caller drives those views.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ContentReportingTextBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView charLimit;

  @NonNull
  public final TextView charLimitExceededError;

  @NonNull
  public final EditText reportingReasonInput;

  private ContentReportingTextBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView charLimit, @NonNull TextView charLimitExceededError,
      @NonNull EditText reportingReasonInput) {
    this.rootView = rootView;
    this.charLimit = charLimit;
    this.charLimitExceededError = charLimitExceededError;
    this.reportingReasonInput = reportingReasonInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReportingTextBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root; use the three-argument overload to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReportingTextBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params during inflation; the root joins
    // parent solely through the addView call, which needs parent non-null.
    View root = inflater.inflate(R.layout.content_reporting_text_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReportingTextBoxBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // With char_limit present but char_limit_exceeded_error missing, id is
    // char_limit_exceeded_error at the break and reportingReasonInput is never looked up.
    missingId: {
      id = R.id.char_limit;
      TextView charLimit = ViewBindings.findChildViewById(rootView, id);
      if (charLimit == null) {
        break missingId;
      }

      id = R.id.char_limit_exceeded_error;
      TextView charLimitExceededError = ViewBindings.findChildViewById(rootView, id);
      if (charLimitExceededError == null) {
        break missingId;
      }

      id = R.id.reporting_reason_input;
      EditText reportingReasonInput = ViewBindings.findChildViewById(rootView, id);
      if (reportingReasonInput == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ContentReportingTextBoxBinding((ConstraintLayout) rootView, charLimit,
          charLimitExceededError, reportingReasonInput);
    }
    // The message joins a fixed prefix with the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
