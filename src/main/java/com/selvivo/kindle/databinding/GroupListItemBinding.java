/*
 * Binds the group_list_item layout, a RelativeLayout root with four TextViews and a
 * GroupProgressView, to typed final fields. inflate builds the view tree and forwards its root to
 * bind, and bind can also be called on its own for an existing view. Each child is found by id and
 * must exist. The first missing one stops the sequence and is named in a NullPointerException, so
 * no partly filled binding is returned.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.GroupProgressView;

public final class GroupListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final GroupProgressView groupImage;

  @NonNull
  public final TextView lastActivity;

  @NonNull
  public final TextView memberCount;

  @NonNull
  public final TextView title;

  private GroupListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView description,
      @NonNull GroupProgressView groupImage, @NonNull TextView lastActivity,
      @NonNull TextView memberCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.groupImage = groupImage;
    this.lastActivity = lastActivity;
    this.memberCount = memberCount;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so no layout params come from a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_list_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent. The root is added
      // after inflation, so the method still returns the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.group_image;
      GroupProgressView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.last_activity;
      TextView lastActivity = ViewBindings.findChildViewById(rootView, id);
      if (lastActivity == null) {
        break missingId;
      }

      id = R.id.member_count;
      TextView memberCount = ViewBindings.findChildViewById(rootView, id);
      if (memberCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only after all five children are found, so
      // a wrong root type shows up as ClassCastException only when every id is present.
      return new GroupListItemBinding((RelativeLayout) rootView, description, groupImage,
          lastActivity, memberCount, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
