/*
 * Wraps the list_item_error_notice layout in a holder exposing a RelativeLayout root, a message
 * TextView and a reload Button. inflate and bind follow the same path as the other list item
 * holders: inflate unattached, optionally add the root to the parent, then resolve each child by
 * id in bind.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ListItemErrorNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView howToFixMessage;

  @NonNull
  public final Button reloadButton;

  private ListItemErrorNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView howToFixMessage, @NonNull Button reloadButton) {
    this.rootView = rootView;
    this.howToFixMessage = howToFixMessage;
    this.reloadButton = reloadButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemErrorNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not turned into layout params, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemErrorNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_error_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemErrorNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // how_to_fix_message is resolved before reload_button, so when both are absent the exception
      // names how_to_fix_message.
      id = R.id.how_to_fix_message;
      TextView howToFixMessage = ViewBindings.findChildViewById(rootView, id);
      if (howToFixMessage == null) {
        break missingId;
      }

      id = R.id.reload_button;
      Button reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      // This point is reached only when both lookups returned views. The root cast requires the
      // layout to have a RelativeLayout at its top.
      return new ListItemErrorNoticeBinding((RelativeLayout) rootView, howToFixMessage,
          reloadButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
