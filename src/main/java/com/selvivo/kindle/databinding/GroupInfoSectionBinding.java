/*
 * Binds the group_info_section layout to final fields: a GroupProgressView, three TextViews and
 * the RelativeLayout root. Callers get an instance from inflate, which inflates the layout and
 * passes the root to bind, or by calling bind on a view already inflated. bind looks up the four
 * children by id in field order and stops at the first one missing. It throws a
 * NullPointerException that names that id, so the constructor only ever receives non-null views.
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

public final class GroupInfoSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GroupProgressView groupImage;

  @NonNull
  public final TextView groupLastActivity;

  @NonNull
  public final TextView groupMembers;

  @NonNull
  public final TextView groupName;

  private GroupInfoSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull GroupProgressView groupImage, @NonNull TextView groupLastActivity,
      @NonNull TextView groupMembers, @NonNull TextView groupName) {
    this.rootView = rootView;
    this.groupImage = groupImage;
    this.groupLastActivity = groupLastActivity;
    this.groupMembers = groupMembers;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupInfoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupInfoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params without adding it; the addView below does the adding.
    View root = inflater.inflate(R.layout.group_info_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupInfoSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_image;
      // A view with this id that is not a GroupProgressView fails the cast on this assignment with
      // a ClassCastException.
      GroupProgressView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.group_last_activity;
      TextView groupLastActivity = ViewBindings.findChildViewById(rootView, id);
      if (groupLastActivity == null) {
        break missingId;
      }

      id = R.id.group_members;
      TextView groupMembers = ViewBindings.findChildViewById(rootView, id);
      if (groupMembers == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      return new GroupInfoSectionBinding((RelativeLayout) rootView, groupImage, groupLastActivity,
          groupMembers, groupName);
    }
    // Only reached by a break, so id holds the failing lookup. For example, if group_members is
    // absent, the message names group_members and group_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
