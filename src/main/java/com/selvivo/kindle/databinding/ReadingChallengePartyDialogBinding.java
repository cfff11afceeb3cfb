/*
 * Binds the reading challenge party dialog layout: a title, a body, a share button and a banner,
 * exposed as its own ReadingChallengeBannerBinding rather than a bare view. inflate inflates the
 * layout and delegates to bind. bind resolves the children in a fixed order and hands the banner's
 * view to ReadingChallengeBannerBinding.bind. A failure inside the banner therefore surfaces as
 * that class's exception, naming the banner's own missing ID.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ReadingChallengePartyDialogBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  /**
   * Nested binding whose getRoot is the view found under R.id.reading_challenge_banner; its own
   * children are checked while this binding is built.
   */
  @NonNull public final ReadingChallengeBannerBinding readingChallengeBanner;

  @NonNull public final TextView readingChallengeBody;

  @NonNull public final TextView readingChallengeTitle;

  @NonNull public final TextView shareButton;

  private ReadingChallengePartyDialogBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ReadingChallengeBannerBinding readingChallengeBanner,
      @NonNull TextView readingChallengeBody,
      @NonNull TextView readingChallengeTitle,
      @NonNull TextView shareButton) {
    this.rootView = rootView;
    this.readingChallengeBanner = readingChallengeBanner;
    this.readingChallengeBody = readingChallengeBody;
    this.readingChallengeTitle = readingChallengeTitle;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadingChallengePartyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadingChallengePartyDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params and leaves
    // attachment to the branch below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.reading_challenge_party_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingChallengePartyDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.reading_challenge_banner;
      View readingChallengeBanner = ViewBindings.findChildViewById(rootView, id);
      if (readingChallengeBanner == null) {
        break missingId;
      }
      // Runs before the body, title and share button are looked up, so a missing banner child is
      // reported ahead of any missing sibling. The banner's root must also be a ConstraintLayout,
      // or the cast inside its bind fails.
      ReadingChallengeBannerBinding binding_readingChallengeBanner =
          ReadingChallengeBannerBinding.bind(readingChallengeBanner);

      id = R.id.reading_challenge_body;
      TextView readingChallengeBody = ViewBindings.findChildViewById(rootView, id);
      if (readingChallengeBody == null) {
        break missingId;
      }

      id = R.id.reading_challenge_title;
      TextView readingChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (readingChallengeTitle == null) {
        break missingId;
      }

      id = R.id.share_button;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new ReadingChallengePartyDialogBinding(
          (ConstraintLayout) rootView,
          binding_readingChallengeBanner,
          readingChallengeBody,
          readingChallengeTitle,
          shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
