/*
 * Wraps the reporting confirmation section, a ConstraintLayout with a title and a body text view,
 * in typed fields. inflate creates it from R.layout.reporting_confirmation_section and calls bind,
 * which requires both text views and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ReportingConfirmationSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView reportingConfirmationBody;

  @NonNull
  public final TextView reportingConfirmationTitle;

  private ReportingConfirmationSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView reportingConfirmationBody,
      @NonNull TextView reportingConfirmationTitle) {
    this.rootView = rootView;
    this.reportingConfirmationBody = reportingConfirmationBody;
    this.reportingConfirmationTitle = reportingConfirmationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportingConfirmationSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportingConfirmationSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is the section root; when
    // attachToParent is true it is added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.reporting_confirmation_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportingConfirmationSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The body is looked up before the title, so when both are missing the error names
      // reporting_confirmation_body.
      id = R.id.reporting_confirmation_body;
      TextView reportingConfirmationBody = ViewBindings.findChildViewById(rootView, id);
      if (reportingConfirmationBody == null) {
        break missingId;
      }

      id = R.id.reporting_confirmation_title;
      TextView reportingConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportingConfirmationTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ReportingConfirmationSectionBinding((ConstraintLayout) rootView,
          reportingConfirmationBody, reportingConfirmationTitle);
    }
    // Turns the failing integer id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
