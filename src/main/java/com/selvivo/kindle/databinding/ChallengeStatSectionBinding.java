/*
 * Binds the challenge_stat_section layout, giving typed access to three TextViews on a
 * LinearLayout root. Callers either inflate the layout here or pass an existing view to bind,
 * which fails fast with the name of the first absent child id; the returned object keeps the root
 * for getRoot and all its fields are final.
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

public final class ChallengeStatSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avgGoal;

  @NonNull
  public final TextView booksPledged;

  @NonNull
  public final TextView participants;

  private ChallengeStatSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView avgGoal,
      @NonNull TextView booksPledged, @NonNull TextView participants) {
    this.rootView = rootView;
    this.avgGoal = avgGoal;
    this.booksPledged = booksPledged;
    this.participants = participants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeStatSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, and the caller must
    // attach it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeStatSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.challenge_stat_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeStatSectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, which names its id.
    int id;
    // Lookups run in the order avg_goal, books_pledged, participants; if the first two exist but
    // participants does not, id still equals R.id.participants at the break.
    missingId: {
      id = R.id.avg_goal;
      TextView avgGoal = ViewBindings.findChildViewById(rootView, id);
      if (avgGoal == null) {
        break missingId;
      }

      id = R.id.books_pledged;
      TextView booksPledged = ViewBindings.findChildViewById(rootView, id);
      if (booksPledged == null) {
        break missingId;
      }

      id = R.id.participants;
      TextView participants = ViewBindings.findChildViewById(rootView, id);
      if (participants == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a LinearLayout.
      return new ChallengeStatSectionBinding((LinearLayout) rootView, avgGoal, booksPledged,
          participants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
