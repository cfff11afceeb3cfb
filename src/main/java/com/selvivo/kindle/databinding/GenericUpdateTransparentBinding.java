/*
 * Binds the generic_update_transparent layout, which holds a divider view and an included
 * social-action header, to fields. inflate ends in bind, which requires social_action_divider and
 * then update_social_action_header under a RelativeLayout root. bind wraps the header's view in
 * UpdateSocialActionHeaderBinding, so callers reach the header's children through that nested
 * binding.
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

@SuppressWarnings("all")
public final class GenericUpdateTransparentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View socialActionDivider;

  @NonNull
  public final UpdateSocialActionHeaderBinding updateSocialActionHeader;

  private GenericUpdateTransparentBinding(@NonNull RelativeLayout rootView,
      @NonNull View socialActionDivider,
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
  public static GenericUpdateTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericUpdateTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.generic_update_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericUpdateTransparentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.social_action_divider;
      View socialActionDivider = ViewBindings.findChildViewById(rootView, id);
      if (socialActionDivider == null) {
        break missingId;
      }

      id = R.id.update_social_action_header;
      View updateSocialActionHeader = ViewBindings.findChildViewById(rootView, id);
      if (updateSocialActionHeader == null) {
        break missingId;
      }
      // Bound only after the null check, so the nested bind receives a found view. An exception it
      // throws propagates out of this bind unchanged.
      UpdateSocialActionHeaderBinding binding_updateSocialActionHeader = UpdateSocialActionHeaderBinding.bind(updateSocialActionHeader);

      return new GenericUpdateTransparentBinding((RelativeLayout) rootView, socialActionDivider,
          binding_updateSocialActionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
