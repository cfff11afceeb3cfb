/*
 * Holds typed references to the views of the banner_ad_section layout: an ad container, a
 * placeholder image, a label and the LinearLayout root. inflate builds the layout and passes its
 * root to bind. bind checks ad_content, ad_placeholder and advertisement_text in that order and
 * throws a NullPointerException naming the first one missing. rootAdView300x250 is the root
 * itself, not a child.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class BannerAdSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContent;

  @NonNull
  public final ImageView adPlaceholder;

  @NonNull
  public final TextView advertisementText;

  @NonNull
  public final LinearLayout rootAdView300x250;

  private BannerAdSectionBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContent,
      @NonNull ImageView adPlaceholder, @NonNull TextView advertisementText,
      @NonNull LinearLayout rootAdView300x250) {
    this.rootView = rootView;
    this.adContent = adContent;
    this.adPlaceholder = adPlaceholder;
    this.advertisementText = advertisementText;
    this.rootAdView300x250 = rootAdView300x250;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAdSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params without
    // attaching it. The manual addView needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.banner_ad_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdSectionBinding bind(@NonNull View rootView) {
    // The id of each required child is kept so a missing one can be reported.
    int id;
    // A break from this labeled block skips the return, leaving id at the lookup that failed.
    missingId: {
      id = R.id.ad_content;
      FrameLayout adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.ad_placeholder;
      ImageView adPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }

      id = R.id.advertisement_text;
      TextView advertisementText = ViewBindings.findChildViewById(rootView, id);
      if (advertisementText == null) {
        break missingId;
      }

      LinearLayout rootAdView300x250 = (LinearLayout) rootView;

      return new BannerAdSectionBinding((LinearLayout) rootView, adContent, adPlaceholder,
          advertisementText, rootAdView300x250);
    }
    // getResourceName turns the numeric id into its full name so the exception message is
    // readable. For example, it names ad_placeholder when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
