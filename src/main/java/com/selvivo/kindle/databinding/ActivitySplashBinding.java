/*
 * Binds the splash screen layout to typed fields: inflate builds the view tree from the layout
 * resource, and bind looks up each required child by id and wraps them in one holder, or throws
 * naming the first id it could not find. The fields are final and are set once through the private
 * constructor, so a binding never holds a partial set of views.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.InstrumentationTextView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewStub errorNoticeGroup;

  @NonNull
  public final InstrumentationTextView instrumentationPageId;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final LinearLayout logoContainer;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub errorNoticeGroup,
      @NonNull InstrumentationTextView instrumentationPageId, @NonNull ProgressBar loadingSpinner,
      @NonNull LinearLayout logoContainer) {
    this.rootView = rootView;
    this.errorNoticeGroup = errorNoticeGroup;
    this.instrumentationPageId = instrumentationPageId;
    this.loadingSpinner = loadingSpinner;
    this.logoContainer = logoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached here, so the returned view is the inflated root itself rather
    // than the parent; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // The parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so only the first missing one is reported and later
      // ones are not looked up.
      id = R.id.error_notice_group;
      ViewStub errorNoticeGroup = rootView.findViewById(id);
      if (errorNoticeGroup == null) {
        break missingId;
      }

      id = R.id.instrumentation_page_id;
      InstrumentationTextView instrumentationPageId = rootView.findViewById(id);
      if (instrumentationPageId == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = rootView.findViewById(id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.logo_container;
      LinearLayout logoContainer = rootView.findViewById(id);
      if (logoContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, errorNoticeGroup,
          instrumentationPageId, loadingSpinner, logoContainer);
    }
    // getResourceName turns the numeric id into its package:id/name form, such as one ending in
    // id/loading_spinner, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
