/*
 * Binds a CoordinatorLayout holding a floating action button. inflate builds the tree and bind
 * finds the button by ID, exposing the root both as container and through getRoot. Only the button
 * is looked up; if it is absent, bind throws a NullPointerException naming its ID.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FffFabTabLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  private FffFabTabLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull FloatingActionButton floatingActionButton) {
    this.rootView = rootView;
    this.container = container;
    this.floatingActionButton = floatingActionButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FffFabTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FffFabTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; the add below runs only for attachToParent and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fff_fab_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FffFabTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself becomes container, and this cast throws ClassCastException before any
      // lookup if the root is another type.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.floating_action_button;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      return new FffFabTabLayoutBinding((CoordinatorLayout) rootView, container,
          floatingActionButton);
    }
    // Reached only after the button lookup fails, so id always holds the button's ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
