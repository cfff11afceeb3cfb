/*
 * Wraps the empty_scan_history layout and gives direct access to the scan button and header text
 * view under its ConstraintLayout root. Instances come only from bind, which is reached either
 * directly with an existing view or through the inflate overloads. bind rejects a tree that lacks
 * either child.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class EmptyScanHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button scanBooksButton;

  @NonNull
  public final TextView scanHistoryEmptyStateHeader;

  private EmptyScanHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button scanBooksButton, @NonNull TextView scanHistoryEmptyStateHeader) {
    this.rootView = rootView;
    this.scanBooksButton = scanBooksButton;
    this.scanHistoryEmptyStateHeader = scanHistoryEmptyStateHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This form inflates with no parent and without attaching, so the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static EmptyScanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyScanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_scan_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyScanHistoryBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported when a required child is missing.
    int id;
    // id is updated before each search, so after a break it identifies the view that was not
    // found. The exception message then reads, for example, "Missing required view with ID:"
    // followed by the resource name of scan_history_empty_state_header.
    missingId: {
      id = R.id.scan_books_button;
      Button scanBooksButton = ViewBindings.findChildViewById(rootView, id);
      if (scanBooksButton == null) {
        break missingId;
      }

      id = R.id.scan_history_empty_state_header;
      TextView scanHistoryEmptyStateHeader = ViewBindings.findChildViewById(rootView, id);
      if (scanHistoryEmptyStateHeader == null) {
        break missingId;
      }

      return new EmptyScanHistoryBinding((ConstraintLayout) rootView, scanBooksButton,
          scanHistoryEmptyStateHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
