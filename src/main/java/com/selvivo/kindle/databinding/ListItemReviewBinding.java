/*
 * Inflates list_item_review and binds two divider views plus a nested binding for the social
 * action header, all under a RelativeLayout root. bind finds the two dividers and the header view
 * by id, in that order. It then passes the header view to UpdateSocialActionHeaderBinding.bind and
 * stores the returned binding, not the raw view. If any of the three ids is missing, bind throws
 * with that id's resource name before the nested bind runs.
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

public final class ListItemReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View socialActionDivider;

  @NonNull
  public final View staticReviewDivider;

  /**
   * The header is held as its own binding, so its child views are reached through this object
   * rather than through separate fields here.
   */
  @NonNull
  public final UpdateSocialActionHeaderBinding updateSocialActionHeader;

  private ListItemReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull View socialActionDivider, @NonNull View staticReviewDivider,
      @NonNull UpdateSocialActionHeaderBinding updateSocialActionHeader) {
    this.rootView = rootView;
    this.socialActionDivider = socialActionDivider;
    this.staticReviewDivider = staticReviewDivider;
    this.updateSocialActionHeader = updateSocialActionHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation. The root is attached afterwards only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ListItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is social_action_divider, static_review_divider, then
   * update_social_action_header; the first one missing is the one reported.
   */
  @NonNull
  public static ListItemReviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's id.
    int id;
    missingId: {
      id = R.id.social_action_divider;
      View socialActionDivider = ViewBindings.findChildViewById(rootView, id);
      if (socialActionDivider == null) {
        break missingId;
      }

      id = R.id.static_review_divider;
      View staticReviewDivider = ViewBindings.findChildViewById(rootView, id);
      if (staticReviewDivider == null) {
        break missingId;
      }

      id = R.id.update_social_action_header;
      View updateSocialActionHeader = ViewBindings.findChildViewById(rootView, id);
      if (updateSocialActionHeader == null) {
        break missingId;
      }
      // Only the header view's own presence is checked above. Its children are resolved by this
      // nested bind call, whose result is what the constructor receives.
      UpdateSocialActionHeaderBinding binding_updateSocialActionHeader = UpdateSocialActionHeaderBinding.bind(updateSocialActionHeader);

      return new ListItemReviewBinding((RelativeLayout) rootView, socialActionDivider,
          staticReviewDivider, binding_updateSocialActionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
