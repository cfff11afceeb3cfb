/*
 * Binds the more_menu_reading_challenge_container layout by inflating it directly into a
 * caller-supplied parent and treating that parent as the root. The parent is mandatory. bind then
 * finds five required children among the parent's descendants: a progress bar, two images, a
 * constraint container and a percentage text. The binding is returned only when all five are
 * present. Unlike the other bindings, there is no detached inflate.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class MoreMenuReadingChallengeContainerBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container was passed in, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar rcProgressBar;

  @NonNull
  public final ImageView readingChallengeBackground;

  @NonNull
  public final ImageView readingChallengeBook;

  @NonNull
  public final ConstraintLayout readingChallengeBtnContainer;

  @NonNull
  public final TextView readingChallengePercentageProgress;

  private MoreMenuReadingChallengeContainerBinding(@NonNull View rootView,
      @NonNull ProgressBar rcProgressBar, @NonNull ImageView readingChallengeBackground,
      @NonNull ImageView readingChallengeBook, @NonNull ConstraintLayout readingChallengeBtnContainer,
      @NonNull TextView readingChallengePercentageProgress) {
    this.rootView = rootView;
    this.rcProgressBar = rcProgressBar;
    this.readingChallengeBackground = readingChallengeBackground;
    this.readingChallengeBook = readingChallengeBook;
    this.readingChallengeBtnContainer = readingChallengeBtnContainer;
    this.readingChallengePercentageProgress = readingChallengePercentageProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreMenuReadingChallengeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, so a null parent fails here with the message
    // "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent whenever parent is non-null, so
    // the layout's content becomes children of the caller's container.
    inflater.inflate(R.layout.more_menu_reading_challenge_container, parent);
    // Binds the parent, not the inflated view. The lookups scan the parent's children in order and
    // return the first match, so if the parent already held views with these IDs, for example from
    // an earlier inflate call into the same parent, those earlier views are bound instead of the
    // new ones.
    return bind(parent);
  }

  @NonNull
  public static MoreMenuReadingChallengeContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rc_progress_bar;
      ProgressBar rcProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rcProgressBar == null) {
        break missingId;
      }

      id = R.id.reading_challenge_background;
      ImageView readingChallengeBackground = ViewBindings.findChildViewById(rootView, id);
      if (readingChallengeBackground == null) {
        break missingId;
      }

      id = R.id.reading_challenge_book;
      ImageView readingChallengeBook = ViewBindings.findChildViewById(rootView, id);
      if (readingChallengeBook == null) {
        break missingId;
      }

      id = R.id.reading_challenge_btn_container;
      ConstraintLayout readingChallengeBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (readingChallengeBtnContainer == null) {
        break missingId;
      }

      id = R.id.reading_challenge_percentage_progress;
      TextView readingChallengePercentageProgress = ViewBindings.findChildViewById(rootView, id);
      if (readingChallengePercentageProgress == null) {
        break missingId;
      }

      // rootView is passed through uncast, so getRoot returns the caller's container.
      return new MoreMenuReadingChallengeContainerBinding(rootView, rcProgressBar,
          readingChallengeBackground, readingChallengeBook, readingChallengeBtnContainer,
          readingChallengePercentageProgress);
    }
    // The resource name of the first of the five IDs that was not found becomes the exception
    // message's suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
