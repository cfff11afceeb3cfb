/*
 * Binds the progress_input_container layout: a RelativeLayout holding a text input, a prefix and a
 * postfix label, an error label and a finished label. Inflation goes through the two inflate
 * overloads into bind, which resolves each child by id in a fixed order and throws on the first
 * one missing. The root is exposed twice, through getRoot and through progressInputContainer, both
 * pointing at the same RelativeLayout.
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
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ProgressInputContainerBinding implements ViewBinding {
  /**
   * Same object as progressInputContainer; getRoot returns it with its concrete RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView progressFinished;

  @NonNull
  public final EditText progressInput;

  /**
   * Filled from the root itself in bind rather than from a child lookup, so changing the layout's
   * root type breaks bind with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout progressInputContainer;

  @NonNull
  public final TextView progressInputError;

  @NonNull
  public final TextView progressInputPostfix;

  @NonNull
  public final TextView progressInputPrefix;

  private ProgressInputContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView progressFinished, @NonNull EditText progressInput,
      @NonNull RelativeLayout progressInputContainer, @NonNull TextView progressInputError,
      @NonNull TextView progressInputPostfix, @NonNull TextView progressInputPrefix) {
    this.rootView = rootView;
    this.progressFinished = progressFinished;
    this.progressInput = progressInput;
    this.progressInputContainer = progressInputContainer;
    this.progressInputError = progressInputError;
    this.progressInputPostfix = progressInputPostfix;
    this.progressInputPrefix = progressInputPrefix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressInputContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressInputContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the inflated RelativeLayout rather than the
    // parent; when attachToParent is true the view is added explicitly, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.progress_input_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressInputContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five child lookups run in the order finished, input, error, postfix, prefix; the root cast
    // sits between input and error but does not change id.
    missingId: {
      id = R.id.progress_finished;
      TextView progressFinished = ViewBindings.findChildViewById(rootView, id);
      if (progressFinished == null) {
        break missingId;
      }

      id = R.id.progress_input;
      EditText progressInput = ViewBindings.findChildViewById(rootView, id);
      if (progressInput == null) {
        break missingId;
      }

      // A ClassCastException here means the root is not a RelativeLayout; it can occur only after
      // progress_finished and progress_input were found.
      RelativeLayout progressInputContainer = (RelativeLayout) rootView;

      id = R.id.progress_input_error;
      TextView progressInputError = ViewBindings.findChildViewById(rootView, id);
      if (progressInputError == null) {
        break missingId;
      }

      id = R.id.progress_input_postfix;
      TextView progressInputPostfix = ViewBindings.findChildViewById(rootView, id);
      if (progressInputPostfix == null) {
        break missingId;
      }

      id = R.id.progress_input_prefix;
      TextView progressInputPrefix = ViewBindings.findChildViewById(rootView, id);
      if (progressInputPrefix == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views, so every field of the holder is
      // non-null.
      return new ProgressInputContainerBinding((RelativeLayout) rootView, progressFinished,
          progressInput, progressInputContainer, progressInputError, progressInputPostfix,
          progressInputPrefix);
    }
    // For example, if progress_input_error and progress_input_prefix are both absent, the break
    // happens at the error lookup, so the message names progress_input_error only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
