/*
 * Wraps an inflated reading challenge banner layout, holding typed references to its text view,
 * its image view and its root ConstraintLayout. Callers either use an inflate overload, which ends
 * in bind, or pass an already inflated view to bind directly. bind looks up each required child
 * and fails fast if one is absent, so a returned instance has every field set.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ReadingChallengeBannerBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView bannerText;

  @NonNull public final ImageView ivRc;

  /**
   * Refers to the root itself, not a child: bind passes the same cast rootView for both this field
   * and rootView.
   */
  @NonNull public final ConstraintLayout readingChallengeBanner;

  private ReadingChallengeBannerBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView bannerText,
      @NonNull ImageView ivRc,
      @NonNull ConstraintLayout readingChallengeBanner) {
    this.rootView = rootView;
    this.bannerText = bannerText;
    this.ivRc = ivRc;
    this.readingChallengeBanner = readingChallengeBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadingChallengeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadingChallengeBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent so its layout params apply, but never attaches here. A true
    // attachToParent then adds the view explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.reading_challenge_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingChallengeBannerBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.banner_text;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.iv_rc;
      ImageView ivRc = ViewBindings.findChildViewById(rootView, id);
      if (ivRc == null) {
        break missingId;
      }

      ConstraintLayout readingChallengeBanner = (ConstraintLayout) rootView;

      return new ReadingChallengeBannerBinding(
          (ConstraintLayout) rootView, bannerText, ivRc, readingChallengeBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If banner_text is found but iv_rc is not, id still holds R.id.iv_rc at the break, so the
    // message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
