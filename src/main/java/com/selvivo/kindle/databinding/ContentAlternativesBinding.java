/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so that parent
 * serves as the binding's root. It exposes a banner ad view, a loading spinner and two ViewStubs
 * for the empty and error states. inflate adds the layout into parent and hands parent to bind,
 * which resolves the four children or throws.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.views.BannerAd;

public final class ContentAlternativesBinding implements ViewBinding {
  /**
   * Typed as plain View because bind accepts any container as root and never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BannerAd bannerAd;

  /**
   * These fields keep pointing at the stub objects; a ViewStub removes itself from the hierarchy
   * when inflated, so they do not reference the inflated content.
   */
  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ViewStub pageError;

  private ContentAlternativesBinding(@NonNull View rootView, @NonNull BannerAd bannerAd,
      @NonNull ViewStub emptyStub, @NonNull ProgressBar loadingSpinner,
      @NonNull ViewStub pageError) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.emptyStub = emptyStub;
    this.loadingSpinner = loadingSpinner;
    this.pageError = pageError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAlternativesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this check fails fast with a clear message
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, and bind then searches parent for the children.
    inflater.inflate(R.layout.content_alternatives, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentAlternativesBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.banner_ad;
      BannerAd bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.empty_stub;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.page_error;
      ViewStub pageError = ViewBindings.findChildViewById(rootView, id);
      if (pageError == null) {
        break missingId;
      }

      return new ContentAlternativesBinding(rootView, bannerAd, emptyStub, loadingSpinner,
          pageError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
