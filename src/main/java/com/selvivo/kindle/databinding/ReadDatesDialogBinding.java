/*
 * Gives typed access to the date dialog's views, inflated from R.layout.read_dates_dialog: a
 * header, a TabLayout from the Material components library, three NumberPickers for day, month and
 * year, and two buttons. inflate builds the view tree and passes its root to bind. bind searches
 * for the seven children in field order and returns one holder around them and the root. If any
 * child is absent, it throws a NullPointerException carrying that child's resource name.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.google.android.material.tabs.TabLayout;

public final class ReadDatesDialogBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonToday;

  @NonNull
  public final TextView dialogHeader;

  /**
   * The day, month and year pickers are three separate NumberPicker widgets, each found by its own
   * id.
   */
  @NonNull
  public final NumberPicker npDay;

  @NonNull
  public final NumberPicker npMonth;

  @NonNull
  public final NumberPicker npYear;

  @NonNull
  public final TabLayout tabsLayout;

  /**
   * Private, so a holder exists only after bind has found every view.
   */
  private ReadDatesDialogBinding(@NonNull LinearLayout rootView, @NonNull Button buttonNext,
      @NonNull Button buttonToday, @NonNull TextView dialogHeader, @NonNull NumberPicker npDay,
      @NonNull NumberPicker npMonth, @NonNull NumberPicker npYear, @NonNull TabLayout tabsLayout) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonToday = buttonToday;
    this.dialogHeader = dialogHeader;
    this.npDay = npDay;
    this.npMonth = npMonth;
    this.npYear = npYear;
    this.tabsLayout = tabsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadDatesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadDatesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is always passed, so the inflater returns the dialog root that bind
    // needs; with true it would return parent instead.
    View root = inflater.inflate(R.layout.read_dates_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadDatesDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id before each lookup means that after a break it holds the first missing id; the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_today;
      Button buttonToday = ViewBindings.findChildViewById(rootView, id);
      if (buttonToday == null) {
        break missingId;
      }

      id = R.id.dialog_header;
      TextView dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.np_day;
      NumberPicker npDay = ViewBindings.findChildViewById(rootView, id);
      if (npDay == null) {
        break missingId;
      }

      id = R.id.np_month;
      NumberPicker npMonth = ViewBindings.findChildViewById(rootView, id);
      if (npMonth == null) {
        break missingId;
      }

      id = R.id.np_year;
      NumberPicker npYear = ViewBindings.findChildViewById(rootView, id);
      if (npYear == null) {
        break missingId;
      }

      id = R.id.tabs_layout;
      TabLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      // Reaching this return means all seven lookups found a view; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ReadDatesDialogBinding((LinearLayout) rootView, buttonNext, buttonToday,
          dialogHeader, npDay, npMonth, npYear, tabsLayout);
    }
    // Example: with np_month absent, id is still R.id.np_month and the message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
