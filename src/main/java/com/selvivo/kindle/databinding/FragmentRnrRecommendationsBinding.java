/*
 * Binds the fragment_rnr_recommendations layout: a list stub, a drop shadow and a page footer
 * under a RelativeLayout root. inflate builds the tree, optionally adds it to a parent, then calls
 * bind. bind resolves the three children in order and wraps the footer in an RnrPageFooterBinding.
 * The first missing child ends the lookup with a NullPointerException naming its id.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class FragmentRnrRecommendationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewStub abstractListStub;

  @NonNull
  public final View dropShadowUp;

  @NonNull
  public final RnrPageFooterBinding rnrPageFooter;

  private FragmentRnrRecommendationsBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub abstractListStub, @NonNull View dropShadowUp,
      @NonNull RnrPageFooterBinding rnrPageFooter) {
    this.rootView = rootView;
    this.abstractListStub = abstractListStub;
    this.dropShadowUp = dropShadowUp;
    this.rnrPageFooter = rnrPageFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRnrRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRnrRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rnr_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRnrRecommendationsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.abstract_list_stub;
      ViewStub abstractListStub = ViewBindings.findChildViewById(rootView, id);
      if (abstractListStub == null) {
        break missingId;
      }

      id = R.id.drop_shadow_up;
      View dropShadowUp = ViewBindings.findChildViewById(rootView, id);
      if (dropShadowUp == null) {
        break missingId;
      }

      id = R.id.rnr_page_footer;
      View rnrPageFooter = ViewBindings.findChildViewById(rootView, id);
      if (rnrPageFooter == null) {
        break missingId;
      }
      // The footer view is converted to its own binding here, so the field exposes the footer's
      // inner views rather than the footer root.
      RnrPageFooterBinding binding_rnrPageFooter = RnrPageFooterBinding.bind(rnrPageFooter);

      // All three lookups succeeded by this point. The cast requires the layout root to be a
      // RelativeLayout.
      return new FragmentRnrRecommendationsBinding((RelativeLayout) rootView, abstractListStub,
          dropShadowUp, binding_rnrPageFooter);
    }
    // id still holds the value set just before the failed lookup. With a missing drop shadow, for
    // instance, it names drop_shadow_up, not the stub checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
