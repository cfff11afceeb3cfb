/*
 * Binds the challenge_start_past_reading_challenge_link_section_layout layout, whose LinearLayout
 * root must contain one Button, and exposes that button as a field. Both inflate overloads pass
 * the freshly inflated root to bind; bind fails with a NullPointerException naming the button's id
 * if it cannot be found beneath the root, and otherwise casts the root and builds the binding.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ChallengeStartPastReadingChallengeLinkSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button viewPastReadingChallengesButton;

  private ChallengeStartPastReadingChallengeLinkSectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button viewPastReadingChallengesButton) {
    this.rootView = rootView;
    this.viewPastReadingChallengesButton = viewPastReadingChallengesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeStartPastReadingChallengeLinkSectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeStartPastReadingChallengeLinkSectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value equal to the new root, which bind
    // needs; parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.challenge_start_past_reading_challenge_link_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeStartPastReadingChallengeLinkSectionLayoutBinding bind(
      @NonNull View rootView) {
    // A missing child view breaks out to the exception below, which names its id.
    int id;
    missingId: {
      // The lookup searches only the views beneath rootView.
      Button viewPastReadingChallengesButton = ViewBindings.findChildViewById(rootView, R.id.view_past_reading_challenges_button);
      if (viewPastReadingChallengesButton == null) {
        id = R.id.view_past_reading_challenges_button;
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ChallengeStartPastReadingChallengeLinkSectionLayoutBinding((LinearLayout) rootView,
          viewPastReadingChallengesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
