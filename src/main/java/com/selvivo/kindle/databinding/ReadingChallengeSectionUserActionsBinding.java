/*
 * Binds the reading challenge user actions layout: edit goal and past challenges text views, a
 * share image, and the root exposed as userActionsContainer. bind looks up the three children in
 * that order. Only after all are found does it cast the root, using it for both
 * userActionsContainer and rootView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ReadingChallengeSectionUserActionsBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView editGoal;

  @NonNull public final TextView pastChallenges;

  @NonNull public final ImageView share;

  /**
   * Same object as rootView, taken from the root cast in bind.
   */
  @NonNull public final ConstraintLayout userActionsContainer;

  private ReadingChallengeSectionUserActionsBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView editGoal,
      @NonNull TextView pastChallenges,
      @NonNull ImageView share,
      @NonNull ConstraintLayout userActionsContainer) {
    this.rootView = rootView;
    this.editGoal = editGoal;
    this.pastChallenges = pastChallenges;
    this.share = share;
    this.userActionsContainer = userActionsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadingChallengeSectionUserActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadingChallengeSectionUserActionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. With attachToParent true the view is added below,
    // and parent must be non-null.
    View root = inflater.inflate(R.layout.reading_challenge_section_user_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingChallengeSectionUserActionsBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.edit_goal;
      TextView editGoal = ViewBindings.findChildViewById(rootView, id);
      if (editGoal == null) {
        break missingId;
      }

      id = R.id.past_challenges;
      TextView pastChallenges = ViewBindings.findChildViewById(rootView, id);
      if (pastChallenges == null) {
        break missingId;
      }

      id = R.id.share;
      // findChildViewById is generic, so a view under R.id.share that is not an ImageView fails
      // here with ClassCastException, not with the missing-view message.
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed, so missing children are reported before a
      // non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout userActionsContainer = (ConstraintLayout) rootView;

      return new ReadingChallengeSectionUserActionsBinding(
          (ConstraintLayout) rootView, editGoal, pastChallenges, share, userActionsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With edit_goal absent, the first check breaks while id is R.id.edit_goal, so later ids are
    // never tried and only that name appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
