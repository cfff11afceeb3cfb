/*
 * Holds typed references to the three required views of the fragment_select_friends layout under
 * its RelativeLayout root. Both inflate overloads build the view tree from the layout and pass its
 * root to bind. bind finds each child in turn and constructs the holder only once all three are
 * present; otherwise it throws an exception naming the first ID it did not find.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.ProfileChipsEditScrollView;

public final class FragmentSelectFriendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProfileChipsEditScrollView chipsSearchField;

  @NonNull
  public final View divider;

  @NonNull
  public final Toolbar selectFriendsToolbar;

  private FragmentSelectFriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProfileChipsEditScrollView chipsSearchField, @NonNull View divider,
      @NonNull Toolbar selectFriendsToolbar) {
    this.rootView = rootView;
    this.chipsSearchField = chipsSearchField;
    this.divider = divider;
    this.selectFriendsToolbar = selectFriendsToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated without layout params from a
    // container and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, which bind needs. A parent given
    // here is used for layout params before the optional addView below.
    View root = inflater.inflate(R.layout.fragment_select_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectFriendsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For example, if chips_search_field is
    // found but divider is not, id is R.id.divider at the break, so only divider is named even if
    // the toolbar is also absent.
    missingId: {
      id = R.id.chips_search_field;
      ProfileChipsEditScrollView chipsSearchField = ViewBindings.findChildViewById(rootView, id);
      if (chipsSearchField == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.select_friends_toolbar;
      Toolbar selectFriendsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectFriendsToolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, since the cast is unchecked apart from the runtime
      // ClassCastException.
      return new FragmentSelectFriendsBinding((RelativeLayout) rootView, chipsSearchField, divider,
          selectFriendsToolbar);
    }
    // getResourceName turns the int ID back into a package:type/entry name, such as one ending in
    // id/divider, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
