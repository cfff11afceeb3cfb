/*
 * Binds one report list row: a ConstraintLayout root holding a description, a radio button, a
 * title and a divider view. inflate creates the row from R.layout.report_list_item, optionally
 * adds it to a parent, and passes it to bind. bind resolves the four children in declaration order
 * and stops at the first one not found, reporting its id in a NullPointerException.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ReportListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView reportDescription;

  @NonNull
  public final RadioButton reportRadioButton;

  @NonNull
  public final TextView reportTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View staticDivider;

  private ReportListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView reportDescription, @NonNull RadioButton reportRadioButton,
      @NonNull TextView reportTitle, @NonNull View staticDivider) {
    this.rootView = rootView;
    this.reportDescription = reportDescription;
    this.reportRadioButton = reportRadioButton;
    this.reportTitle = reportTitle;
    this.staticDivider = staticDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row itself; addView runs only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.report_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.report_description;
      TextView reportDescription = ViewBindings.findChildViewById(rootView, id);
      if (reportDescription == null) {
        break missingId;
      }

      id = R.id.report_radio_button;
      RadioButton reportRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (reportRadioButton == null) {
        break missingId;
      }

      id = R.id.report_title;
      TextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.static_divider;
      View staticDivider = ViewBindings.findChildViewById(rootView, id);
      if (staticDivider == null) {
        break missingId;
      }

      // Every required child was found by now, so the constructor receives non-null views; the
      // root cast assumes a ConstraintLayout.
      return new ReportListItemBinding((ConstraintLayout) rootView, reportDescription,
          reportRadioButton, reportTitle, staticDivider);
    }
    // id is the lookup that failed, e.g. R.id.report_radio_button if only the radio button is
    // absent, since the description check before it passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
