/*
 * Wraps the empty_past_reading_challenges_list layout: a ConstraintLayout root with a required
 * button and a required header text view. inflate creates the view tree and hands it to bind. bind
 * finds both children, throws a NullPointerException naming the first one it cannot find, and
 * otherwise builds the binding.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class EmptyPastReadingChallengesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button exploreButton;

  @NonNull
  public final TextView shelvesEmptyStateHeader;

  private EmptyPastReadingChallengesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button exploreButton, @NonNull TextView shelvesEmptyStateHeader) {
    this.rootView = rootView;
    this.exploreButton = exploreButton;
    this.shelvesEmptyStateHeader = shelvesEmptyStateHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyPastReadingChallengesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyPastReadingChallengesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. With attachToParent true the root is added through
    // addView, so parent must then be non-null. With a null parent, the root gets no layout
    // parameters from a parent.
    View root = inflater.inflate(R.layout.empty_past_reading_challenges_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyPastReadingChallengesListBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported when a required child is missing.
    int id;
    // The explore_button check runs first. If the button is present but the header is missing, id
    // is left at R.id.shelves_empty_state_header when the block is exited.
    missingId: {
      id = R.id.explore_button;
      Button exploreButton = ViewBindings.findChildViewById(rootView, id);
      if (exploreButton == null) {
        break missingId;
      }

      id = R.id.shelves_empty_state_header;
      TextView shelvesEmptyStateHeader = ViewBindings.findChildViewById(rootView, id);
      if (shelvesEmptyStateHeader == null) {
        break missingId;
      }

      return new EmptyPastReadingChallengesListBinding((ConstraintLayout) rootView, exploreButton,
          shelvesEmptyStateHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
