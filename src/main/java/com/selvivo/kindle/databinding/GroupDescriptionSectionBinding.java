/*
 * Binds the group_description_section layout, a RelativeLayout root holding an EllipsizingTextView
 * and a TextView, to typed final fields. The inflate overloads inflate the layout and pass its
 * root to bind, which finds both children by id and throws a NullPointerException naming the first
 * id it cannot find.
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
import com.selvivo.kindle.ui.widgets.EllipsizingTextView;

public final class GroupDescriptionSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EllipsizingTextView groupDescription;

  @NonNull
  public final TextView groupDescriptionReadMore;

  private GroupDescriptionSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull EllipsizingTextView groupDescription,
      @NonNull TextView groupDescriptionReadMore) {
    this.rootView = rootView;
    this.groupDescription = groupDescription;
    this.groupDescriptionReadMore = groupDescriptionReadMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupDescriptionSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupDescriptionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false for the inflater and done by addView below, so bind always receives
    // the layout root.
    View root = inflater.inflate(R.layout.group_description_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupDescriptionSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_description;
      // The found view is cast to the type of the variable it is assigned to, so a view with this
      // id but of another class throws ClassCastException here rather than returning null.
      EllipsizingTextView groupDescription = ViewBindings.findChildViewById(rootView, id);
      if (groupDescription == null) {
        break missingId;
      }

      id = R.id.group_description_read_more;
      TextView groupDescriptionReadMore = ViewBindings.findChildViewById(rootView, id);
      if (groupDescriptionReadMore == null) {
        break missingId;
      }

      // Ids are checked in order, so if both views are absent the exception names
      // group_description and the second lookup never runs.
      return new GroupDescriptionSectionBinding((RelativeLayout) rootView, groupDescription,
          groupDescriptionReadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
