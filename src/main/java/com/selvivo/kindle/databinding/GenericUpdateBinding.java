/*
 * Binds the generic_update layout, a RelativeLayout root holding a divider view and an
 * update_social_action_header child. The child is wrapped in an UpdateSocialActionHeaderBinding.
 * inflate builds the tree and calls bind. bind finds both children, binds the header's own view
 * through its binding class, and then builds this holder.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class GenericUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View socialActionDivider;

  /**
   * Holds a binding rather than a View, so the header's inner views are reached through this
   * field's own fields.
   */
  @NonNull
  public final UpdateSocialActionHeaderBinding updateSocialActionHeader;

  private GenericUpdateBinding(@NonNull RelativeLayout rootView, @NonNull View socialActionDivider,
      @NonNull UpdateSocialActionHeaderBinding updateSocialActionHeader) {
    this.rootView = rootView;
    this.socialActionDivider = socialActionDivider;
    this.updateSocialActionHeader = updateSocialActionHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root for bind rather than parent; attaching, if asked for, happens
    // via addView below.
    View root = inflater.inflate(R.layout.generic_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The divider is checked first. If it is absent, id is R.id.social_action_divider at the break
    // and the header is never searched.
    missingId: {
      id = R.id.social_action_divider;
      View socialActionDivider = ViewBindings.findChildViewById(rootView, id);
      if (socialActionDivider == null) {
        break missingId;
      }

      id = R.id.update_social_action_header;
      // Looked up as a plain View because only its ID is checked here; its typed children are
      // resolved by the nested bind below.
      View updateSocialActionHeader = ViewBindings.findChildViewById(rootView, id);
      if (updateSocialActionHeader == null) {
        break missingId;
      }
      // Runs only after the header view was found. Any failure inside it comes from
      // UpdateSocialActionHeaderBinding.bind itself, not from this method's error path.
      UpdateSocialActionHeaderBinding binding_updateSocialActionHeader = UpdateSocialActionHeaderBinding.bind(updateSocialActionHeader);

      // The cast requires the layout's root to be a RelativeLayout.
      return new GenericUpdateBinding((RelativeLayout) rootView, socialActionDivider,
          binding_updateSocialActionHeader);
    }
    // Names the first of the two IDs that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
