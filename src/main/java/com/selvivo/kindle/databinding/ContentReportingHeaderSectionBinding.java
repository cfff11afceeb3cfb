/*
 * Binds the content-reporting header section, four TextViews under a LinearLayout root, to typed
 * fields. Both inflate overloads end in bind, which resolves report_content,
 * review_comm_guidelines, step_number and why_reporting in that order and throws naming the first
 * one absent. Callers may also bind a tree they inflated themselves.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ContentReportingHeaderSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reportContent;

  @NonNull
  public final TextView reviewCommGuidelines;

  @NonNull
  public final TextView stepNumber;

  @NonNull
  public final TextView whyReporting;

  /**
   * Fields are assigned once here and are final, so a binding always refers to the tree it was
   * built from; a re-inflated tree needs a new binding.
   */
  private ContentReportingHeaderSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reportContent, @NonNull TextView reviewCommGuidelines,
      @NonNull TextView stepNumber, @NonNull TextView whyReporting) {
    this.rootView = rootView;
    this.reportContent = reportContent;
    this.reviewCommGuidelines = reviewCommGuidelines;
    this.stepNumber = stepNumber;
    this.whyReporting = whyReporting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReportingHeaderSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReportingHeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; inflating unattached and then calling addView gives the
    // same tree, with parent still used for layout params.
    View root = inflater.inflate(R.layout.content_reporting_header_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReportingHeaderSectionBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // A missing step_number is reported even when why_reporting is also missing, since lookups
    // stop at the first failure.
    missingId: {
      id = R.id.report_content;
      TextView reportContent = ViewBindings.findChildViewById(rootView, id);
      if (reportContent == null) {
        break missingId;
      }

      id = R.id.review_comm_guidelines;
      TextView reviewCommGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (reviewCommGuidelines == null) {
        break missingId;
      }

      id = R.id.step_number;
      TextView stepNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepNumber == null) {
        break missingId;
      }

      id = R.id.why_reporting;
      TextView whyReporting = ViewBindings.findChildViewById(rootView, id);
      if (whyReporting == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; anything else throws ClassCastException.
      return new ContentReportingHeaderSectionBinding((LinearLayout) rootView, reportContent,
          reviewCommGuidelines, stepNumber, whyReporting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
