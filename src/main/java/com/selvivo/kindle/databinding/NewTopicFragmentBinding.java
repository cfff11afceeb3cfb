/*
 * Wraps the new_topic_fragment layout, a RelativeLayout root, and exposes ten child views, among
 * them a toolbar, two EditTexts, two CheckBoxes and a ProgressImageView. inflate builds the
 * hierarchy and hands it to bind, and bind can also wrap a hierarchy created elsewhere. All ten
 * children are required. bind looks them up in alphabetical id order, stops at the first one
 * absent and throws with that view's resource name, so it never returns a partly filled binding.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.ProgressImageView;

/** Backing binding type for the {@code new_topic_fragment} layout resource. */
@SuppressWarnings("all")
public final class NewTopicFragmentBinding implements ViewBinding {
  /**
   * getRoot returns this object. It is the view passed to bind, cast to RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final CheckBox addToUpdates;

  public final EditText commentTextBox;

  public final TextView folder;

  public final TextView folderName;

  public final CheckBox getNotified;

  /**
   * A project widget type. The result of the lookup is assigned to this type, so a view of another
   * class under group_image fails with ClassCastException.
   */
  public final ProgressImageView groupImage;

  public final TextView groupName;

  public final Toolbar ntToolbar;

  public final RelativeLayout recipientInfoContainer;

  public final EditText topicTitleTextBox;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private NewTopicFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox addToUpdates, @NonNull EditText commentTextBox, @NonNull TextView folder,
      @NonNull TextView folderName, @NonNull CheckBox getNotified,
      @NonNull ProgressImageView groupImage, @NonNull TextView groupName, @NonNull Toolbar ntToolbar,
      @NonNull RelativeLayout recipientInfoContainer, @NonNull EditText topicTitleTextBox) {
    this.rootView = rootView;
    this.addToUpdates = addToUpdates;
    this.commentTextBox = commentTextBox;
    this.folder = folder;
    this.folderName = folderName;
    this.getNotified = getNotified;
    this.groupImage = groupImage;
    this.groupName = groupName;
    this.ntToolbar = ntToolbar;
    this.recipientInfoContainer = recipientInfoContainer;
    this.topicTitleTextBox = topicTitleTextBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTopicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTopicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.new_topic_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTopicFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block means id holds the first required view that was not found.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the failed view. For
      // example, if add_to_updates and comment_text_box are found but folder is missing, id is
      // R.id.folder and the remaining seven lookups never run.
      id = R.id.add_to_updates;
      CheckBox addToUpdates = ViewBindings.findChildViewById(rootView, id);
      if (addToUpdates == null) {
        break missingId;
      }

      id = R.id.comment_text_box;
      EditText commentTextBox = ViewBindings.findChildViewById(rootView, id);
      if (commentTextBox == null) {
        break missingId;
      }

      id = R.id.folder;
      TextView folder = ViewBindings.findChildViewById(rootView, id);
      if (folder == null) {
        break missingId;
      }

      id = R.id.folder_name;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.get_notified;
      CheckBox getNotified = ViewBindings.findChildViewById(rootView, id);
      if (getNotified == null) {
        break missingId;
      }

      id = R.id.group_image;
      ProgressImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.nt_toolbar;
      Toolbar ntToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ntToolbar == null) {
        break missingId;
      }

      id = R.id.recipient_info_container;
      RelativeLayout recipientInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (recipientInfoContainer == null) {
        break missingId;
      }

      id = R.id.topic_title_text_box;
      EditText topicTitleTextBox = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleTextBox == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of the wrong type shows up as
      // ClassCastException only after all ten views are found.
      return new NewTopicFragmentBinding((RelativeLayout) rootView, addToUpdates, commentTextBox,
          folder, folderName, getNotified, groupImage, groupName, ntToolbar, recipientInfoContainer,
          topicTitleTextBox);
    }
    // Reached only through a break. The message carries the full resource name of the first
    // missing view instead of its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
