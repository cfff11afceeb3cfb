/*
 * Holds typed references to the views of the answer-question fragment layout. Both inflate
 * overloads build the view tree from the layout resource and pass it to bind. bind looks up each
 * required child by ID, wraps the edit/save container in its own nested binding, and throws if any
 * view is absent. getRoot returns the RelativeLayout that bind received.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvivo.kindle.R;

public final class FragmentAnswerQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final QnaPostQuestionOrAnswerBinding editSaveContainer;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView validationText;

  private FragmentAnswerQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityTitle, @NonNull QnaPostQuestionOrAnswerBinding editSaveContainer,
      @NonNull EditText editText, @NonNull TextView questionText,
      @NonNull TextView validationText) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.editSaveContainer = editSaveContainer;
    this.editText = editText;
    this.questionText = questionText;
    this.validationText = validationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout parameters for the root. If
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_answer_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID just
    // searched. The error below therefore names the first missing view.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.edit_save_container;
      View editSaveContainer = rootView.findViewById(id);
      if (editSaveContainer == null) {
        break missingId;
      }
      // The container is kept as its nested binding class rather than as a plain View.
      QnaPostQuestionOrAnswerBinding binding_editSaveContainer = QnaPostQuestionOrAnswerBinding.bind(editSaveContainer);

      id = R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.validation_text;
      TextView validationText = rootView.findViewById(id);
      if (validationText == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentAnswerQuestionBinding((RelativeLayout) rootView, activityTitle,
          binding_editSaveContainer, editText, questionText, validationText);
    }
    // Turns the numeric ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
