/*
 * Wraps the newsfeed_ad_dropdown_dialog layout, a LinearLayout root with two required TextViews,
 * explain_ad and not_interested. The inflate methods create the hierarchy and pass it to bind.
 * bind checks both views in that order and throws, naming the first one that is absent.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

/** Backing binding type for the {@code newsfeed_ad_dropdown_dialog} layout resource. */
@SuppressWarnings("all")
public final class NewsfeedAdDropdownDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView explainAd;

  public final TextView notInterested;

  private NewsfeedAdDropdownDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView explainAd, @NonNull TextView notInterested) {
    this.rootView = rootView;
    this.explainAd = explainAd;
    this.notInterested = notInterested;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsfeedAdDropdownDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsfeedAdDropdownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this point. When attachToParent is true it is
    // added below and must be non-null.
    View root = inflater.inflate(R.layout.newsfeed_ad_dropdown_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsfeedAdDropdownDialogBinding bind(@NonNull View rootView) {
    // Leaving the block means id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.explain_ad;
      TextView explainAd = ViewBindings.findChildViewById(rootView, id);
      if (explainAd == null) {
        break missingId;
      }

      // Reached only when explain_ad was found. If this lookup fails, id is R.id.not_interested
      // and the message names that view.
      id = R.id.not_interested;
      TextView notInterested = ViewBindings.findChildViewById(rootView, id);
      if (notInterested == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new NewsfeedAdDropdownDialogBinding((LinearLayout) rootView, explainAd, notInterested);
    }
    // Reached only through a break. getResourceName turns the stored id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
