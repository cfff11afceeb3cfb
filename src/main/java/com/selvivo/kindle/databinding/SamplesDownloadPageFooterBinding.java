/*
 * Gives typed access to the sample download page footer. bind finds the next and skip buttons
 * beneath the root and stores the root twice, as rootView and as samplesDownloadPageFooter. After
 * inflate or bind, callers reach the buttons through the public fields. If either button is
 * missing, bind throws.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

/**
 * View Binding for {@code R.layout.samples_download_page_footer}.
 */
public final class SamplesDownloadPageFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button rnrNextButton;

  @NonNull
  public final Button rnrSkipButton;

  @NonNull
  public final LinearLayout samplesDownloadPageFooter;

  private SamplesDownloadPageFooterBinding(@NonNull LinearLayout rootView,
      @NonNull Button rnrNextButton, @NonNull Button rnrSkipButton,
      @NonNull LinearLayout samplesDownloadPageFooter) {
    this.rootView = rootView;
    this.rnrNextButton = rnrNextButton;
    this.rnrSkipButton = rnrSkipButton;
    this.samplesDownloadPageFooter = samplesDownloadPageFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SamplesDownloadPageFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SamplesDownloadPageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.samples_download_page_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SamplesDownloadPageFooterBinding bind(@NonNull View rootView) {
    int id;
    // id holds whichever lookup ran last, so a break reports the first missing button, checking
    // rnr_next_button before rnr_skip_button.
    missingId: {
      id = R.id.rnr_next_button;
      Button rnrNextButton = ViewBindings.findChildViewById(rootView, id);
      if (rnrNextButton == null) {
        break missingId;
      }

      id = R.id.rnr_skip_button;
      Button rnrSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (rnrSkipButton == null) {
        break missingId;
      }

      // The footer field is the root itself, taken by cast rather than by lookup, because
      // findChildViewById searches only descendants. Both fields therefore hold the same object.
      LinearLayout samplesDownloadPageFooter = (LinearLayout) rootView;

      return new SamplesDownloadPageFooterBinding((LinearLayout) rootView, rnrNextButton,
          rnrSkipButton, samplesDownloadPageFooter);
    }
    // getResourceName expands the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
