/*
 * Binds the add_update_dialog layout: a RelativeLayout root with a title TextView, a FrameLayout
 * container, a LinearLayout button container, and cancel and goto buttons. inflate creates the
 * tree and passes the root to bind. bind collects the views or throws on the first missing one.
 * The root appears twice, once through getRoot and once as the addUpdateDialog field.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class AddUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root. bind fills it from rootView directly, with no ID lookup.
   */
  @NonNull
  public final RelativeLayout addUpdateDialog;

  @NonNull
  public final LinearLayout popoverButtonContainer;

  @NonNull
  public final Button popoverCancelButton;

  @NonNull
  public final FrameLayout popoverFragmentContainer;

  @NonNull
  public final Button popoverGotoButton;

  @NonNull
  public final TextView popoverTitle;

  private AddUpdateDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addUpdateDialog, @NonNull LinearLayout popoverButtonContainer,
      @NonNull Button popoverCancelButton, @NonNull FrameLayout popoverFragmentContainer,
      @NonNull Button popoverGotoButton, @NonNull TextView popoverTitle) {
    this.rootView = rootView;
    this.addUpdateDialog = addUpdateDialog;
    this.popoverButtonContainer = popoverButtonContainer;
    this.popoverCancelButton = popoverCancelButton;
    this.popoverFragmentContainer = popoverFragmentContainer;
    this.popoverGotoButton = popoverGotoButton;
    this.popoverTitle = popoverTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddUpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only the descendants of the view it is given, never that view
      // itself, so it could not return the root. The root is taken directly instead. This cast
      // throws ClassCastException for a non-RelativeLayout root before any lookup runs.
      RelativeLayout addUpdateDialog = (RelativeLayout) rootView;

      id = R.id.popover_button_container;
      LinearLayout popoverButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (popoverButtonContainer == null) {
        break missingId;
      }

      id = R.id.popover_cancel_button;
      Button popoverCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (popoverCancelButton == null) {
        break missingId;
      }

      id = R.id.popover_fragment_container;
      FrameLayout popoverFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (popoverFragmentContainer == null) {
        break missingId;
      }

      id = R.id.popover_goto_button;
      Button popoverGotoButton = ViewBindings.findChildViewById(rootView, id);
      if (popoverGotoButton == null) {
        break missingId;
      }

      id = R.id.popover_title;
      TextView popoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (popoverTitle == null) {
        break missingId;
      }

      // This second cast of the same rootView cannot fail, since the cast at the top of the block
      // has already succeeded.
      return new AddUpdateDialogBinding((RelativeLayout) rootView, addUpdateDialog,
          popoverButtonContainer, popoverCancelButton, popoverFragmentContainer, popoverGotoButton,
          popoverTitle);
    }
    // id is assigned before every lookup that can break, so it is set whenever control gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
