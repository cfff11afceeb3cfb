/*
 * Holds typed references to the views of the past_reading_challenge_year_row layout, so callers
 * can use them without their own lookups. The inflate overloads inflate the layout and pass the
 * result to bind. Callers with an already inflated root can call bind directly. bind checks that
 * each required child exists and returns an instance whose fields are all final.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class PastReadingChallengeYearRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout pastReadingChallengeContainer;

  @NonNull
  public final Guideline pastReadingChallengeGuideline;

  @NonNull
  public final ImageView pastReadingChallengeIcon;

  @NonNull
  public final TextView pastReadingChallengeStats;

  @NonNull
  public final TextView pastReadingChallengeYear;

  private PastReadingChallengeYearRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout pastReadingChallengeContainer,
      @NonNull Guideline pastReadingChallengeGuideline,
      @NonNull ImageView pastReadingChallengeIcon, @NonNull TextView pastReadingChallengeStats,
      @NonNull TextView pastReadingChallengeYear) {
    this.rootView = rootView;
    this.pastReadingChallengeContainer = pastReadingChallengeContainer;
    this.pastReadingChallengeGuideline = pastReadingChallengeGuideline;
    this.pastReadingChallengeIcon = pastReadingChallengeIcon;
    this.pastReadingChallengeStats = pastReadingChallengeStats;
    this.pastReadingChallengeYear = pastReadingChallengeYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastReadingChallengeYearRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout params from a parent until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastReadingChallengeYearRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, and attachToRoot false makes it
    // return the row's own root for bind. Attaching is done by hand below. If attachToParent is
    // true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.past_reading_challenge_year_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastReadingChallengeYearRowBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // The root is cast directly. A root that is not a ConstraintLayout throws ClassCastException
      // before any child lookup runs.
      ConstraintLayout pastReadingChallengeContainer = (ConstraintLayout) rootView;

      id = R.id.past_reading_challenge_guideline;
      // findChildViewById is generic. A view found under this id but of another class fails with
      // ClassCastException at this assignment. An absent view gives null and leads to the break.
      Guideline pastReadingChallengeGuideline = ViewBindings.findChildViewById(rootView, id);
      if (pastReadingChallengeGuideline == null) {
        break missingId;
      }

      id = R.id.past_reading_challenge_icon;
      ImageView pastReadingChallengeIcon = ViewBindings.findChildViewById(rootView, id);
      if (pastReadingChallengeIcon == null) {
        break missingId;
      }

      id = R.id.past_reading_challenge_stats;
      TextView pastReadingChallengeStats = ViewBindings.findChildViewById(rootView, id);
      if (pastReadingChallengeStats == null) {
        break missingId;
      }

      id = R.id.past_reading_challenge_year;
      TextView pastReadingChallengeYear = ViewBindings.findChildViewById(rootView, id);
      if (pastReadingChallengeYear == null) {
        break missingId;
      }

      return new PastReadingChallengeYearRowBinding((ConstraintLayout) rootView,
          pastReadingChallengeContainer, pastReadingChallengeGuideline, pastReadingChallengeIcon,
          pastReadingChallengeStats, pastReadingChallengeYear);
    }
    // This is reached only through a break, so id holds the first missing view. Lookups run
    // guideline, icon, stats, year: if both the icon and the year are absent, the message names
    // past_reading_challenge_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
