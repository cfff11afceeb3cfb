/*
 * Binds the fragment_edit_reading_challenge layout to eight required children under a LinearLayout
 * root. The inflate overloads create the tree and pass it to bind. bind checks each id in
 * declaration order, stops at the first one missing and throws a NullPointerException carrying its
 * resource name. Every field is assigned once in the private constructor, so a returned instance
 * never holds a null field.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEditReadingChallengeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeGoalDetail;

  @NonNull
  public final TextView changeGoalTitle;

  @NonNull
  public final TextView deleteChallenge;

  @NonNull
  public final Toolbar editChallengeToolbar;

  @NonNull
  public final TextView missingBooks;

  @NonNull
  public final CircularProfileProgressView profileImage;

  /**
   * readingChallengeGoal and readingChallengeInputLayout are resolved by separate searches from
   * the root, not one through the other. Each must carry its exact declared type or the lookup
   * throws.
   */
  @NonNull
  public final EditText readingChallengeGoal;

  /**
   * Typed as the Material TextInputLayout, so the material components library must be on the
   * classpath.
   */
  @NonNull
  public final TextInputLayout readingChallengeInputLayout;

  private FragmentEditReadingChallengeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeGoalDetail, @NonNull TextView changeGoalTitle,
      @NonNull TextView deleteChallenge, @NonNull Toolbar editChallengeToolbar,
      @NonNull TextView missingBooks, @NonNull CircularProfileProgressView profileImage,
      @NonNull EditText readingChallengeGoal,
      @NonNull TextInputLayout readingChallengeInputLayout) {
    this.rootView = rootView;
    this.changeGoalDetail = changeGoalDetail;
    this.changeGoalTitle = changeGoalTitle;
    this.deleteChallenge = deleteChallenge;
    this.editChallengeToolbar = editChallengeToolbar;
    this.missingBooks = missingBooks;
    this.profileImage = profileImage;
    this.readingChallengeGoal = readingChallengeGoal;
    this.readingChallengeInputLayout = readingChallengeInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditReadingChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditReadingChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so parent only provides layout params. attachToParent true
    // therefore requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_edit_reading_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditReadingChallengeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id before it searches. A missing view breaks out with id pointing at it,
    // and nothing after it is looked up.
    missingId: {
      id = R.id.change_goal_detail;
      TextView changeGoalDetail = ViewBindings.findChildViewById(rootView, id);
      if (changeGoalDetail == null) {
        break missingId;
      }

      id = R.id.change_goal_title;
      TextView changeGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeGoalTitle == null) {
        break missingId;
      }

      id = R.id.delete_challenge;
      TextView deleteChallenge = ViewBindings.findChildViewById(rootView, id);
      if (deleteChallenge == null) {
        break missingId;
      }

      id = R.id.edit_challenge_toolbar;
      Toolbar editChallengeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editChallengeToolbar == null) {
        break missingId;
      }

      id = R.id.missing_books;
      TextView missingBooks = ViewBindings.findChildViewById(rootView, id);
      if (missingBooks == null) {
        break missingId;
      }

      // Shares the profile_image id with other layouts, but only descendants of this root are
      // searched, so no view from another screen is picked up.
      id = R.id.profile_image;
      CircularProfileProgressView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.reading_challenge_goal;
      EditText readingChallengeGoal = ViewBindings.findChildViewById(rootView, id);
      if (readingChallengeGoal == null) {
        break missingId;
      }

      id = R.id.reading_challenge_input_layout;
      // The lookup is generic, so a view under this id of any class other than TextInputLayout
      // throws ClassCastException at this assignment.
      TextInputLayout readingChallengeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (readingChallengeInputLayout == null) {
        break missingId;
      }

      // Reached only when all eight children are found. The cast still fails if the root is not a
      // LinearLayout.
      return new FragmentEditReadingChallengeBinding((LinearLayout) rootView, changeGoalDetail,
          changeGoalTitle, deleteChallenge, editChallengeToolbar, missingBooks, profileImage,
          readingChallengeGoal, readingChallengeInputLayout);
    }
    // When several views are missing, only the first in check order is reported. With
    // change_goal_detail and missing_books both absent, the message names change_goal_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
