/*
 * Exposes four required child views of the challenge_start_section layout, one of them a Material
 * TextInputLayout, as final fields over a LinearLayout root. inflate creates the view tree and
 * delegates to bind; bind resolves each id in turn, stopping at the first that is not found and
 * converting it to a resource name for the exception message. A binding is only constructed when
 * all four lookups succeed.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ChallengeStartSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView challengePrompt;

  @NonNull
  public final EditText readingChallengeGoal;

  /**
   * Looked up by its own id, separately from readingChallengeGoal, so both ids must exist in the
   * layout.
   */
  @NonNull
  public final TextInputLayout readingChallengeInputLayout;

  @NonNull
  public final Button startChallenge;

  private ChallengeStartSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView challengePrompt, @NonNull EditText readingChallengeGoal,
      @NonNull TextInputLayout readingChallengeInputLayout, @NonNull Button startChallenge) {
    this.rootView = rootView;
    this.challengePrompt = challengePrompt;
    this.readingChallengeGoal = readingChallengeGoal;
    this.readingChallengeInputLayout = readingChallengeInputLayout;
    this.startChallenge = startChallenge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeStartSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeStartSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.challenge_start_section, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at addView; the one-argument inflate avoids
      // this by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeStartSectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, which names its id.
    int id;
    missingId: {
      // Each id is stored before its lookup so the exception reports the exact child that failed;
      // for example, a layout lacking start_challenge passes three checks and then reports
      // start_challenge.
      id = R.id.challenge_prompt;
      TextView challengePrompt = ViewBindings.findChildViewById(rootView, id);
      if (challengePrompt == null) {
        break missingId;
      }

      id = R.id.reading_challenge_goal;
      EditText readingChallengeGoal = ViewBindings.findChildViewById(rootView, id);
      if (readingChallengeGoal == null) {
        break missingId;
      }

      id = R.id.reading_challenge_input_layout;
      TextInputLayout readingChallengeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (readingChallengeInputLayout == null) {
        break missingId;
      }

      id = R.id.start_challenge;
      Button startChallenge = ViewBindings.findChildViewById(rootView, id);
      if (startChallenge == null) {
        break missingId;
      }

      return new ChallengeStartSectionBinding((LinearLayout) rootView, challengePrompt,
          readingChallengeGoal, readingChallengeInputLayout, startChallenge);
    }
    // getResourceName turns the int id into its package:type/entry form, such as
    // com.selvivo.kindle:id/start_challenge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
