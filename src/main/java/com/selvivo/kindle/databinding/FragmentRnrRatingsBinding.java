/*
 * Binds the fragment_rnr_ratings layout to typed fields. inflate builds the view tree, attaches it
 * to a parent only when asked, and hands the root to bind. bind looks up six required children by
 * id in a fixed order. The footer child is wrapped in its own RnrPageFooterBinding rather than
 * stored as a plain View. If any child is absent, bind stops at the first one and throws with that
 * resource name, so no partly filled object is ever returned.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.QualityMeter;

public final class FragmentRnrRatingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewStub abstractListStub;

  @NonNull
  public final View dropShadowUp;

  @NonNull
  public final RnrPageFooterBinding rnrPageFooter;

  @NonNull
  public final QualityMeter rnrQualityMeter;

  @NonNull
  public final View rnrRatingsDivider;

  @NonNull
  public final TextView rnrRatingsSubhead;

  private FragmentRnrRatingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub abstractListStub, @NonNull View dropShadowUp,
      @NonNull RnrPageFooterBinding rnrPageFooter, @NonNull QualityMeter rnrQualityMeter,
      @NonNull View rnrRatingsDivider, @NonNull TextView rnrRatingsSubhead) {
    this.rootView = rootView;
    this.abstractListStub = abstractListStub;
    this.dropShadowUp = dropShadowUp;
    this.rnrPageFooter = rnrPageFooter;
    this.rnrQualityMeter = rnrQualityMeter;
    this.rnrRatingsDivider = rnrRatingsDivider;
    this.rnrRatingsSubhead = rnrRatingsSubhead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRnrRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRnrRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rnr_ratings, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this throws NullPointerException after
      // inflation has already run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRnrRatingsBinding bind(@NonNull View rootView) {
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
      // The footer is bound as soon as it is found. So RnrPageFooterBinding.bind runs before the
      // quality meter, divider and subhead are looked up.
      RnrPageFooterBinding binding_rnrPageFooter = RnrPageFooterBinding.bind(rnrPageFooter);

      id = R.id.rnr_quality_meter;
      QualityMeter rnrQualityMeter = ViewBindings.findChildViewById(rootView, id);
      if (rnrQualityMeter == null) {
        break missingId;
      }

      id = R.id.rnr_ratings_divider;
      View rnrRatingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (rnrRatingsDivider == null) {
        break missingId;
      }

      id = R.id.rnr_ratings_subhead;
      TextView rnrRatingsSubhead = ViewBindings.findChildViewById(rootView, id);
      if (rnrRatingsSubhead == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root cast assumes the layout's
      // top element is a RelativeLayout.
      return new FragmentRnrRatingsBinding((RelativeLayout) rootView, abstractListStub,
          dropShadowUp, binding_rnrPageFooter, rnrQualityMeter, rnrRatingsDivider,
          rnrRatingsSubhead);
    }
    // getResourceName turns the integer id left by the break into a full name for the message. For
    // example, if only the subhead is missing, id still holds R.id.rnr_ratings_subhead and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
