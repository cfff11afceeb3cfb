/*
 * Gives typed access to the recommendations header layout. inflate builds the view tree and passes
 * its root to bind. bind finds the text and title views beneath that root and keeps them in final
 * fields, along with the root cast to LinearLayout. Because bind throws when either child is
 * absent, a built instance holds only non-null views.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

/**
 * View Binding for {@code R.layout.rnr_recommendations_header}.
 */
public final class RnrRecommendationsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rnrRecsHeaderText;

  @NonNull
  public final TextView rnrRecsHeaderTitle;

  private RnrRecommendationsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rnrRecsHeaderText, @NonNull TextView rnrRecsHeaderTitle) {
    this.rootView = rootView;
    this.rnrRecsHeaderText = rnrRecsHeaderText;
    this.rnrRecsHeaderTitle = rnrRecsHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RnrRecommendationsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RnrRecommendationsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so calling with
    // attachToParent true and a null parent fails in addView.
    View root = inflater.inflate(R.layout.rnr_recommendations_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RnrRecommendationsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the first absent view.
    // If both views are missing, the message names rnr_recs_header_text.
    missingId: {
      id = R.id.rnr_recs_header_text;
      TextView rnrRecsHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (rnrRecsHeaderText == null) {
        break missingId;
      }

      id = R.id.rnr_recs_header_title;
      TextView rnrRecsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (rnrRecsHeaderTitle == null) {
        break missingId;
      }

      return new RnrRecommendationsHeaderBinding((LinearLayout) rootView, rnrRecsHeaderText,
          rnrRecsHeaderTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
