/*
 * Holds typed references to the views of the banner_ad_layout_300x250 layout. Both inflate
 * overloads end in bind, which can also be called on a root inflated elsewhere. bind finds each
 * required child under the root and throws a NullPointerException naming the first id it cannot
 * find. The root must be a LinearLayout, and rootAdView300x250 is that same root object.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class BannerAdLayout300x250Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout adContent;

  @NonNull
  public final TextView advertisementText;

  /**
   * Root layout for banner ad
   */
  @NonNull
  public final LinearLayout rootAdView300x250;

  private BannerAdLayout300x250Binding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout adContent, @NonNull TextView advertisementText,
      @NonNull LinearLayout rootAdView300x250) {
    this.rootView = rootView;
    this.adContent = adContent;
    this.advertisementText = advertisementText;
    this.rootAdView300x250 = rootAdView300x250;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdLayout300x250Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAdLayout300x250Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params suit it. Attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_ad_layout_300x250, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdLayout300x250Binding bind(@NonNull View rootView) {
    // The id of each required child is kept so a missing one can be reported.
    int id;
    // A break from this labeled block skips the return and falls to the error path, with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.ad_content;
      CoordinatorLayout adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.advertisement_text;
      TextView advertisementText = ViewBindings.findChildViewById(rootView, id);
      if (advertisementText == null) {
        break missingId;
      }

      LinearLayout rootAdView300x250 = (LinearLayout) rootView;

      return new BannerAdLayout300x250Binding((LinearLayout) rootView, adContent, advertisementText,
          rootAdView300x250);
    }
    // For example, if only advertisement_text is absent, id is R.id.advertisement_text and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
