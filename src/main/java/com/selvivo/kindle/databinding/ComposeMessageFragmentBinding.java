/*
 * Wraps the compose-message layout so callers reach its toolbar, recipient row, subject box and
 * message box through typed fields instead of repeated lookups. Either inflate overload builds the
 * view tree and hands its root to bind. bind finds each required child by ID and throws if one is
 * absent, and it can also be called directly on a tree inflated elsewhere.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

public final class ComposeMessageFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar cmToolbar;

  @NonNull
  public final EditText messageTextBox;

  @NonNull
  public final LinearLayout recipientInfoContainer;

  @NonNull
  public final TextView recipientName;

  @NonNull
  public final CircularProfileProgressView recipientProfileImage;

  @NonNull
  public final EditText subjectTextBox;

  /**
   * Private, so bind is the only way to get an instance, and every field holds a view that a
   * lookup actually found.
   */
  private ComposeMessageFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar cmToolbar,
      @NonNull EditText messageTextBox, @NonNull LinearLayout recipientInfoContainer,
      @NonNull TextView recipientName, @NonNull CircularProfileProgressView recipientProfileImage,
      @NonNull EditText subjectTextBox) {
    this.rootView = rootView;
    this.cmToolbar = cmToolbar;
    this.messageTextBox = messageTextBox;
    this.recipientInfoContainer = recipientInfoContainer;
    this.recipientName = recipientName;
    this.recipientProfileImage = recipientProfileImage;
    this.subjectTextBox = subjectTextBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so parent only supplies layout params and the addView
    // below does the attach; a true attachToParent with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.compose_message_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeMessageFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // error names the first missing view in check order; with message_text_box and
    // subject_text_box both absent, message_text_box is reported.
    missingId: {
      id = R.id.cm_toolbar;
      Toolbar cmToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cmToolbar == null) {
        break missingId;
      }

      id = R.id.message_text_box;
      EditText messageTextBox = ViewBindings.findChildViewById(rootView, id);
      if (messageTextBox == null) {
        break missingId;
      }

      id = R.id.recipient_info_container;
      LinearLayout recipientInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (recipientInfoContainer == null) {
        break missingId;
      }

      id = R.id.recipient_name;
      TextView recipientName = ViewBindings.findChildViewById(rootView, id);
      if (recipientName == null) {
        break missingId;
      }

      id = R.id.recipient_profile_image;
      CircularProfileProgressView recipientProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (recipientProfileImage == null) {
        break missingId;
      }

      id = R.id.subject_text_box;
      EditText subjectTextBox = ViewBindings.findChildViewById(rootView, id);
      if (subjectTextBox == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ComposeMessageFragmentBinding((RelativeLayout) rootView, cmToolbar, messageTextBox,
          recipientInfoContainer, recipientName, recipientProfileImage, subjectTextBox);
    }
    // getResourceName turns the numeric ID into a readable package:id/name form, such as one
    // ending in id/recipient_name, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
