/*
 * Binds the reading challenge section layout: a CardView, a plain View, a container
 * ConstraintLayout, and four child views each wrapped in its own binding class for error, header,
 * progress and user actions. bind resolves the plain views first, then each wrapped view, passing
 * it to that class's bind as soon as it is found. Each nested bind does its own required-view
 * checks, so the first missing view anywhere in that order stops construction with a
 * NullPointerException naming it. The inflate overloads inflate the layout, optionally attach it,
 * and finish in bind.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ReadingChallengeSectionBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final CardView cardView;

  /**
   * Typed only as View, so bind accepts any view class under R.id.empty_view_no_height.
   */
  @NonNull public final View emptyViewNoHeight;

  @NonNull public final ConstraintLayout readingChallengeCardContainer;
  /**
   * Each of the four nested bindings owns the references inside its child view; reach those
   * children through them, e.g. readingChallengeSectionHeader.headerText.
   */
  @NonNull public final ReadingChallengeSectionErrorBinding readingChallengeSectionError;

  @NonNull public final ReadingChallengeSectionHeaderBinding readingChallengeSectionHeader;

  @NonNull public final ReadingChallengeSectionProgressBinding readingChallengeSectionProgress;

  @NonNull public final ReadingChallengeSectionUserActionsBinding readingChallengeSectionUserActions;

  private ReadingChallengeSectionBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CardView cardView,
      @NonNull View emptyViewNoHeight,
      @NonNull ConstraintLayout readingChallengeCardContainer,
      @NonNull ReadingChallengeSectionErrorBinding readingChallengeSectionError,
      @NonNull ReadingChallengeSectionHeaderBinding readingChallengeSectionHeader,
      @NonNull ReadingChallengeSectionProgressBinding readingChallengeSectionProgress,
      @NonNull ReadingChallengeSectionUserActionsBinding readingChallengeSectionUserActions) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.emptyViewNoHeight = emptyViewNoHeight;
    this.readingChallengeCardContainer = readingChallengeCardContainer;
    this.readingChallengeSectionError = readingChallengeSectionError;
    this.readingChallengeSectionHeader = readingChallengeSectionHeader;
    this.readingChallengeSectionProgress = readingChallengeSectionProgress;
    this.readingChallengeSectionUserActions = readingChallengeSectionUserActions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadingChallengeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadingChallengeSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attachment happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.reading_challenge_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingChallengeSectionBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.empty_view_no_height;
      View emptyViewNoHeight = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewNoHeight == null) {
        break missingId;
      }

      id = R.id.reading_challenge_card_container;
      // findChildViewById is generic, so this assignment fixes the expected type. A view of
      // another class under this id fails with ClassCastException rather than returning null.
      ConstraintLayout readingChallengeCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (readingChallengeCardContainer == null) {
        break missingId;
      }

      id = R.id.reading_challenge_section_error;
      View readingChallengeSectionError = ViewBindings.findChildViewById(rootView, id);
      if (readingChallengeSectionError == null) {
        break missingId;
      }
      // The nested bind is called immediately, so its own missing-view failure is thrown from
      // there and the header, progress and user actions checks never run.
      ReadingChallengeSectionErrorBinding binding_readingChallengeSectionError =
          ReadingChallengeSectionErrorBinding.bind(readingChallengeSectionError);

      id = R.id.reading_challenge_section_header;
      View readingChallengeSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (readingChallengeSectionHeader == null) {
        break missingId;
      }
      ReadingChallengeSectionHeaderBinding binding_readingChallengeSectionHeader =
          ReadingChallengeSectionHeaderBinding.bind(readingChallengeSectionHeader);

      id = R.id.reading_challenge_section_progress;
      View readingChallengeSectionProgress = ViewBindings.findChildViewById(rootView, id);
      if (readingChallengeSectionProgress == null) {
        break missingId;
      }
      ReadingChallengeSectionProgressBinding binding_readingChallengeSectionProgress =
          ReadingChallengeSectionProgressBinding.bind(readingChallengeSectionProgress);

      id = R.id.reading_challenge_section_user_actions;
      View readingChallengeSectionUserActions = ViewBindings.findChildViewById(rootView, id);
      if (readingChallengeSectionUserActions == null) {
        break missingId;
      }
      ReadingChallengeSectionUserActionsBinding binding_readingChallengeSectionUserActions =
          ReadingChallengeSectionUserActionsBinding.bind(readingChallengeSectionUserActions);

      // The root cast is the last step and throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ReadingChallengeSectionBinding(
          (ConstraintLayout) rootView,
          cardView,
          emptyViewNoHeight,
          readingChallengeCardContainer,
          binding_readingChallengeSectionError,
          binding_readingChallengeSectionHeader,
          binding_readingChallengeSectionProgress,
          binding_readingChallengeSectionUserActions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the last id assigned before the break. For example, if the header is missing, it is
    // R.id.reading_challenge_section_header and the message names that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
