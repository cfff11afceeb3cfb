/*
 * Holds the five views of a friend_challenge_item row under a ConstraintLayout root: a books-read
 * text, a profile image, a name, a progress bar and a percentage text. inflate creates the row
 * from its layout and bind resolves each view by ID. bind returns a holder only when all five
 * exist and otherwise throws an exception naming the first absent ID. The fields are final, so one
 * instance stays tied to one inflated row.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

public final class FriendChallengeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView booksReadText;

  @NonNull
  public final CircularProfileProgressView profileImage;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressPercent;

  /**
   * Private, so the non-null contract on every field rests on bind's checks before it calls this.
   */
  private FriendChallengeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView booksReadText, @NonNull CircularProfileProgressView profileImage,
      @NonNull TextView profileName, @NonNull ProgressBar progressBar,
      @NonNull TextView progressPercent) {
    this.rootView = rootView;
    this.booksReadText = booksReadText;
    this.profileImage = profileImage;
    this.profileName = profileName;
    this.progressBar = progressBar;
    this.progressPercent = progressPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendChallengeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached row without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendChallengeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the row root that bind needs. When the
    // caller asks, the row is attached below with addView instead.
    View root = inflater.inflate(R.layout.friend_challenge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendChallengeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each of the five steps assigns id first, then searches, then breaks on null, so the error
    // path always sees the ID that failed. Example: with books_read_text and profile_image found
    // but profile_name absent, id is R.id.profile_name, and progress_bar and progress_percent are
    // not searched.
    missingId: {
      id = R.id.books_read_text;
      TextView booksReadText = ViewBindings.findChildViewById(rootView, id);
      if (booksReadText == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircularProfileProgressView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_percent;
      TextView progressPercent = ViewBindings.findChildViewById(rootView, id);
      if (progressPercent == null) {
        break missingId;
      }

      // All five views were found; the root must be a ConstraintLayout for this cast to succeed.
      return new FriendChallengeItemBinding((ConstraintLayout) rootView, booksReadText, profileImage,
          profileName, progressBar, progressPercent);
    }
    // getResourceName maps the int back to a readable package:id/entry string, which is appended
    // to the fixed prefix to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
