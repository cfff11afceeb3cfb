/*
 * Holds typed references to the views of the past_reading_challenges_link layout: its
 * ConstraintLayout root and one icon. Inflate through either inflate overload, which ends in bind,
 * or call bind on a root that is already inflated.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class PastReadingChallengesLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout pastChallengesContainer;

  @NonNull
  public final ImageView pastChallengesIcon;

  private PastReadingChallengesLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout pastChallengesContainer, @NonNull ImageView pastChallengesIcon) {
    this.rootView = rootView;
    // This is the same object as rootView, taken from the root by cast in bind.
    this.pastChallengesContainer = pastChallengesContainer;
    this.pastChallengesIcon = pastChallengesIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastReadingChallengesLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastReadingChallengesLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the link's root and not parent.
    // attachToParent true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.past_reading_challenges_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastReadingChallengesLinkBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // The cast runs before the icon lookup, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      ConstraintLayout pastChallengesContainer = (ConstraintLayout) rootView;

      id = R.id.past_challenges_icon;
      ImageView pastChallengesIcon = ViewBindings.findChildViewById(rootView, id);
      if (pastChallengesIcon == null) {
        break missingId;
      }

      return new PastReadingChallengesLinkBinding((ConstraintLayout) rootView,
          pastChallengesContainer, pastChallengesIcon);
    }
    // The icon is the only lookup, so this message can only name past_challenges_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
