/*
 * Binds the five child views of the row layout to typed fields, so a view holder can reach them
 * without looking them up again. Both inflate methods inflate without attaching, add the root to
 * the parent only when asked, and then call bind. bind looks up each child by id in a fixed order
 * and either builds the binding or throws, naming the first id it could not find.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class DevDashboardWeblabViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button lockButton;

  @NonNull
  public final View topBarrier;

  @NonNull
  public final Button unlockButton;

  @NonNull
  public final TextView weblabName;

  @NonNull
  public final EditText weblabTreatment;

  private DevDashboardWeblabViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button lockButton, @NonNull View topBarrier, @NonNull Button unlockButton,
      @NonNull TextView weblabName, @NonNull EditText weblabTreatment) {
    this.rootView = rootView;
    this.lockButton = lockButton;
    this.topBarrier = topBarrier;
    this.unlockButton = unlockButton;
    this.weblabName = weblabName;
    this.weblabTreatment = weblabTreatment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevDashboardWeblabViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor sized by a parent, and a false
    // attachToParent keeps parent.addView from being called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevDashboardWeblabViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand afterwards makes root the layout's own root rather
    // than the parent, so bind gets the same view either way; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dev_dashboard_weblab_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevDashboardWeblabViewHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it holds the id that failed: if
      // lockButton is found but top_barrier is not, the message names top_barrier.
      id = R.id.lockButton;
      Button lockButton = ViewBindings.findChildViewById(rootView, id);
      if (lockButton == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      View topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.unlockButton;
      Button unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      id = R.id.weblabName;
      TextView weblabName = ViewBindings.findChildViewById(rootView, id);
      if (weblabName == null) {
        break missingId;
      }

      id = R.id.weblabTreatment;
      EditText weblabTreatment = ViewBindings.findChildViewById(rootView, id);
      if (weblabTreatment == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DevDashboardWeblabViewHolderBinding((ConstraintLayout) rootView, lockButton,
          topBarrier, unlockButton, weblabName, weblabTreatment);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
