/*
 * Binds the list_item_checkable_profile row: a checkbox, a name label and a circular profile
 * thumbnail inside a RelativeLayout root. Both inflate overloads end in bind, which resolves the
 * three children in order. It either returns a fully populated binding or throws naming the first
 * absent id.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

public final class ListItemCheckableProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox profileCheckbox;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final CircularProfileProgressView profileThumb;

  private ListItemCheckableProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox profileCheckbox, @NonNull TextView profileName,
      @NonNull CircularProfileProgressView profileThumb) {
    this.rootView = rootView;
    this.profileCheckbox = profileCheckbox;
    this.profileName = profileName;
    this.profileThumb = profileThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCheckableProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCheckableProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only provides layout params. A true
    // attachToParent then adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_checkable_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCheckableProfileBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the view that could not be found.
    int id;
    // The order is checkbox, name, thumbnail. id is reassigned before each lookup, so a break
    // carries out the id of the view that came back null.
    missingId: {
      id = R.id.profile_checkbox;
      CheckBox profileCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (profileCheckbox == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_thumb;
      CircularProfileProgressView profileThumb = ViewBindings.findChildViewById(rootView, id);
      if (profileThumb == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a missing child is reported
      // before a wrong root type would be.
      return new ListItemCheckableProfileBinding((RelativeLayout) rootView, profileCheckbox,
          profileName, profileThumb);
    }
    // For a missing thumbnail, the resource name ends in id/profile_thumb and the thrown
    // NullPointerException carries that text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
