/*
 * Inflates list_item_non_gr_contact and exposes its invite button, name label, thumbnail and
 * divider as typed fields over a LinearLayout root. inflate creates the view tree and hands its
 * root to bind. bind resolves the four ids in order and builds an instance only when every one is
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

public final class ListItemNonGrContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button inviteButton;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final CircularProfileProgressView profileThumb;

  @NonNull
  public final View staticDivider;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ListItemNonGrContactBinding(@NonNull LinearLayout rootView, @NonNull Button inviteButton,
      @NonNull TextView profileName, @NonNull CircularProfileProgressView profileThumb,
      @NonNull View staticDivider) {
    this.rootView = rootView;
    this.inviteButton = inviteButton;
    this.profileName = profileName;
    this.profileThumb = profileThumb;
    this.staticDivider = staticDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNonGrContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent so the root's layout params match it, but attaches in a separate step.
   * Calling this with attachToParent true and a null parent fails at addView.
   */
  @NonNull
  public static ListItemNonGrContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_non_gr_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is invite_button, profile_name, profile_thumb, static_divider. For example, a
   * layout lacking only the divider passes three lookups and then throws, naming static_divider.
   */
  @NonNull
  public static ListItemNonGrContactBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's id.
    int id;
    missingId: {
      id = R.id.invite_button;
      Button inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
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

      id = R.id.static_divider;
      View staticDivider = ViewBindings.findChildViewById(rootView, id);
      if (staticDivider == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout for this cast to succeed.
      return new ListItemNonGrContactBinding((LinearLayout) rootView, inviteButton, profileName,
          profileThumb, staticDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
