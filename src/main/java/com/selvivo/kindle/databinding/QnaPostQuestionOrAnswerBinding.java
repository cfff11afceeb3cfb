/*
 * Inflates or wraps the question-or-answer posting layout and exposes its cancel and post buttons,
 * spoiler checkbox and root container as typed fields. Both inflate overloads end in bind, which
 * looks up each child by id and builds the binding only when every one is found.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvivo.kindle.R;

/**
 * A view binding for {@link R.layout#qna_post_question_or_answer}.
 */
public final class QnaPostQuestionOrAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final RelativeLayout editSaveContainer;

  @NonNull
  public final Button postButton;

  @NonNull
  public final CheckBox spoilerCheckbox;

  private QnaPostQuestionOrAnswerBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull RelativeLayout editSaveContainer, @NonNull Button postButton,
      @NonNull CheckBox spoilerCheckbox) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editSaveContainer = editSaveContainer;
    this.postButton = postButton;
    this.spoilerCheckbox = spoilerCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QnaPostQuestionOrAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QnaPostQuestionOrAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the parent supply layout params for the root;
    // attaching happens separately below, so parent must be non-null whenever attachToParent is
    // true or addView throws.
    View root = inflater.inflate(R.layout.qna_post_question_or_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QnaPostQuestionOrAnswerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // The root itself serves as the edit/save container, so no lookup is made; a root that is
      // not a RelativeLayout fails here with ClassCastException rather than with the missing-view
      // error.
      RelativeLayout editSaveContainer = (RelativeLayout) rootView;

      id = R.id.post_button;
      Button postButton = rootView.findViewById(id);
      if (postButton == null) {
        break missingId;
      }

      id = R.id.spoiler_checkbox;
      CheckBox spoilerCheckbox = rootView.findViewById(id);
      if (spoilerCheckbox == null) {
        break missingId;
      }

      return new QnaPostQuestionOrAnswerBinding((RelativeLayout) rootView, cancel, editSaveContainer,
          postButton, spoilerCheckbox);
    }
    // id still holds the last id tried, so the message names the first view that was not found and
    // no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
