/*
 * Binds the activity_stylesheet layout, whose root is a NestedScrollView, to two buttons and a
 * quote TextView. inflate inflates the tree detached, attaches it if asked, and passes the root to
 * bind. bind finds all three views or throws.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ActivityStylesheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button createShelfButton;

  @NonNull
  public final Button launcherButton;

  @NonNull
  public final TextView quote;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityStylesheetBinding(@NonNull NestedScrollView rootView,
      @NonNull Button createShelfButton, @NonNull Button launcherButton, @NonNull TextView quote) {
    this.rootView = rootView;
    this.createShelfButton = createShelfButton;
    this.launcherButton = launcherButton;
    this.quote = quote;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build layout parameters
   * from, and the root stays unattached.
   */
  @NonNull
  public static ActivityStylesheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStylesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stylesheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStylesheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.create_shelf_button;
      Button createShelfButton = ViewBindings.findChildViewById(rootView, id);
      if (createShelfButton == null) {
        break missingId;
      }

      id = R.id.launcher_button;
      Button launcherButton = ViewBindings.findChildViewById(rootView, id);
      if (launcherButton == null) {
        break missingId;
      }

      id = R.id.quote;
      TextView quote = ViewBindings.findChildViewById(rootView, id);
      if (quote == null) {
        break missingId;
      }

      return new ActivityStylesheetBinding((NestedScrollView) rootView, createShelfButton,
          launcherButton, quote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
