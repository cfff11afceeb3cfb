/*
 * Binds the self-review social stats layout, a LinearLayout root holding a footer widget and a
 * divider. Each inflate call leads to bind, which requires both child views and otherwise throws
 * with the resource name of the first missing one.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.SocialFooterWidget;

public final class SelfReviewDetailSocialStatsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SocialFooterWidget selfReviewSocialFooter;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup, and callers get only
   * the base View methods.
   */
  @NonNull
  public final View socialActionDivider;

  private SelfReviewDetailSocialStatsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SocialFooterWidget selfReviewSocialFooter, @NonNull View socialActionDivider) {
    this.rootView = rootView;
    this.selfReviewSocialFooter = selfReviewSocialFooter;
    this.socialActionDivider = socialActionDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfReviewDetailSocialStatsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfReviewDetailSocialStatsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.self_review_detail_social_stats_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfReviewDetailSocialStatsLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.self_review_social_footer;
      // The footer is checked first, so when both ids are missing the exception names
      // self_review_social_footer.
      SocialFooterWidget selfReviewSocialFooter = ViewBindings.findChildViewById(rootView, id);
      if (selfReviewSocialFooter == null) {
        break missingId;
      }

      id = R.id.social_action_divider;
      View socialActionDivider = ViewBindings.findChildViewById(rootView, id);
      if (socialActionDivider == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a root that is not a LinearLayout but
      // has both children still fails here with ClassCastException.
      return new SelfReviewDetailSocialStatsLayoutBinding((LinearLayout) rootView,
          selfReviewSocialFooter, socialActionDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
