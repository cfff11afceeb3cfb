/*
 * Wraps a layout made of one TextView and exposes only that root, with no named field for the
 * text, unlike NotificationsEmptyLayoutBinding.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvivo.kindle.R;

public final class PastReadingChallengeNoProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PastReadingChallengeNoProgressLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PastReadingChallengeNoProgressLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastReadingChallengeNoProgressLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the TextView itself, not parent, is passed to bind.
    View root = inflater.inflate(R.layout.past_reading_challenge_no_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastReadingChallengeNoProgressLayoutBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly before the cast; any root that is not a TextView then fails with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast is the only type check made on the root.
    TextView textView = (TextView) rootView;

    return new PastReadingChallengeNoProgressLayoutBinding(textView);
  }
}
