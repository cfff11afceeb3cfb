/*
 * Binds the topic_list_layout layout, a RelativeLayout root plus one required floating action
 * button child. Either inflate overload inflates the layout and passes it to bind, which finds the
 * button or throws, so a returned binding never holds a null view. The root is reachable both
 * through getRoot and through the public container field.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class TopicListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root view, cast once in bind rather than looked up by id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  private TopicListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull FloatingActionButton floatingActionButton) {
    this.rootView = rootView;
    this.container = container;
    this.floatingActionButton = floatingActionButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; with attachToParent true the view is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.topic_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicListLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before the button lookup, so a root of the wrong type fails with
      // ClassCastException, not with the missing-view message.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.floating_action_button;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      return new TopicListLayoutBinding((RelativeLayout) rootView, container,
          floatingActionButton);
    }
    // The id becomes its full resource name, for example "<package>:id/floating_action_button", so
    // the exception text names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
