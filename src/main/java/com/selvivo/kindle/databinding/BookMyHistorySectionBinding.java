/*
 * Binds the book_my_history_section layout: a LinearLayout holding a profile progress view, an
 * activity button, a read-dates LinearLayout and top and bottom divider views. Inflation goes
 * through bind, which checks every required child by id before building the object, so each public
 * field is non-null afterwards. The root is reachable both through getRoot and through
 * bookMyHistorySection.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

public final class BookMyHistorySectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView; bind assigns it by casting the root, with no lookup.
   */
  @NonNull
  public final LinearLayout bookMyHistorySection;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Button myActivityButton;

  @NonNull
  public final CircularProfileProgressView myActivityProfilePic;

  @NonNull
  public final LinearLayout readDatesSection;

  @NonNull
  public final View topDivider;

  private BookMyHistorySectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookMyHistorySection, @NonNull View bottomDivider,
      @NonNull Button myActivityButton,
      @NonNull CircularProfileProgressView myActivityProfilePic,
      @NonNull LinearLayout readDatesSection, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bookMyHistorySection = bookMyHistorySection;
    this.bottomDivider = bottomDivider;
    this.myActivityButton = myActivityButton;
    this.myActivityProfilePic = myActivityProfilePic;
    this.readDatesSection = readDatesSection;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookMyHistorySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookMyHistorySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent but does not attach the view. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.book_my_history_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookMyHistorySectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout bookMyHistorySection = (LinearLayout) rootView;

    int id;
    // Lookups run in this order: bottom_divider, my_activity_button, my_activity_profile_pic,
    // read_dates_section, top_divider. The first null breaks out with id still set to that view.
    // So if both dividers were missing, only bottom_divider would be reported.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.my_activity_button;
      Button myActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (myActivityButton == null) {
        break missingId;
      }

      id = R.id.my_activity_profile_pic;
      CircularProfileProgressView myActivityProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (myActivityProfilePic == null) {
        break missingId;
      }

      id = R.id.read_dates_section;
      LinearLayout readDatesSection = ViewBindings.findChildViewById(rootView, id);
      if (readDatesSection == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new BookMyHistorySectionBinding((LinearLayout) rootView, bookMyHistorySection,
          bottomDivider, myActivityButton, myActivityProfilePic, readDatesSection, topDivider);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. The
    // exception is a NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
