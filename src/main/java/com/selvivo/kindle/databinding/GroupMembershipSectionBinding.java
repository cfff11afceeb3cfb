/*
 * Binds the group_membership_section layout, a LinearLayout holding one Button, so that callers
 * reach the Button through the groupMembership field. inflate inflates the layout and passes the
 * root to bind. bind finds the Button by id and throws a NullPointerException naming
 * group_membership if it is absent.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class GroupMembershipSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button groupMembership;

  private GroupMembershipSectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button groupMembership) {
    this.rootView = rootView;
    this.groupMembership = groupMembership;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMembershipSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMembershipSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater and done by addView below only when attachToParent is
    // true, so the result is the layout root.
    View root = inflater.inflate(R.layout.group_membership_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMembershipSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_membership;
      Button groupMembership = ViewBindings.findChildViewById(rootView, id);
      if (groupMembership == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the Button is found; a root of another type
      // throws ClassCastException here.
      return new GroupMembershipSectionBinding((LinearLayout) rootView, groupMembership);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
