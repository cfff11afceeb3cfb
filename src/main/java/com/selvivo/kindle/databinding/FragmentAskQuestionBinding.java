/*
 * Wraps the ask-question layout so callers reach its title, text field, validation label and
 * nested save container through typed fields rather than repeated lookups. Both inflate overloads
 * end in bind, which finds each required view by id, wraps the container in its own binding and
 * fails on the first view that is absent.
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

public final class FragmentAskQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Built from the view found at edit_save_container, not the raw view itself.
   */
  @NonNull
  public final QnaPostQuestionOrAnswerBinding editSaveContainer;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView validationText;

  private FragmentAskQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityTitle, @NonNull QnaPostQuestionOrAnswerBinding editSaveContainer,
      @NonNull EditText editText, @NonNull TextView validationText) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.editSaveContainer = editSaveContainer;
    this.editText = editText;
    this.validationText = validationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor sized by any parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root itself when asked; parent must then be
    // non-null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_ask_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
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
      // Runs before the later ids are checked, so a container missing its own views throws from
      // that bind first.
      QnaPostQuestionOrAnswerBinding binding_editSaveContainer = QnaPostQuestionOrAnswerBinding.bind(editSaveContainer);

      id = R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.validation_text;
      TextView validationText = rootView.findViewById(id);
      if (validationText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentAskQuestionBinding((RelativeLayout) rootView, activityTitle,
          binding_editSaveContainer, editText, validationText);
    }
    // Turns the numeric id into its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
