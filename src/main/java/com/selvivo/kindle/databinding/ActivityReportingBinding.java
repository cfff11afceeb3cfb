/*
 * Binds the activity_reporting layout: a toolbar, a title TextView, a LinearLayout and a plain
 * View for a drop-down shadow, all held as typed fields on one object. inflate builds the tree and
 * passes its root to bind. bind checks all four IDs before it builds the object, so an instance
 * never has a missing view.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ActivityReportingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class with this ID. Callers that need more
   * than View methods must cast it.
   */
  @NonNull
  public final View dropDownShadow;

  @NonNull
  public final LinearLayout mainToolbarLayout;

  @NonNull
  public final TextView mainToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityReportingBinding(@NonNull RelativeLayout rootView, @NonNull View dropDownShadow,
      @NonNull LinearLayout mainToolbarLayout, @NonNull TextView mainToolbarTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.dropDownShadow = dropDownShadow;
    this.mainToolbarLayout = mainToolbarLayout;
    this.mainToolbarTitle = mainToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the parent only lends layout parameters. attachToParent true with
   * a null parent fails with NullPointerException at addView.
   */
  @NonNull
  public static ActivityReportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drop_down_shadow;
      View dropDownShadow = ViewBindings.findChildViewById(rootView, id);
      if (dropDownShadow == null) {
        break missingId;
      }

      id = R.id.main_toolbar_layout;
      LinearLayout mainToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarLayout == null) {
        break missingId;
      }

      id = R.id.main_toolbar_title;
      TextView mainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityReportingBinding((RelativeLayout) rootView, dropDownShadow,
          mainToolbarLayout, mainToolbarTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
