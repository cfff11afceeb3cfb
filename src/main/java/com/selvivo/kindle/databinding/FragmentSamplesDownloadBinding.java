/*
 * Binds the fragment_samples_download layout to typed fields for a list stub, a drop shadow, a
 * footer, a header subtext and a divider. inflate builds the tree, adds it to a parent only on
 * request, and passes the root to bind. bind finds the five children in a fixed order and wraps
 * the footer in a SamplesDownloadPageFooterBinding. It throws on the first missing id instead of
 * returning an incomplete binding.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class FragmentSamplesDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewStub abstractListStub;

  @NonNull
  public final View dropShadowUp;

  /**
   * A nested binding built from the child under samples_download_page_footer, not the raw footer
   * View.
   */
  @NonNull
  public final SamplesDownloadPageFooterBinding samplesDownloadPageFooter;

  @NonNull
  public final TextView samplesHeaderSubtext;

  @NonNull
  public final View staticDivider;

  private FragmentSamplesDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub abstractListStub, @NonNull View dropShadowUp,
      @NonNull SamplesDownloadPageFooterBinding samplesDownloadPageFooter,
      @NonNull TextView samplesHeaderSubtext, @NonNull View staticDivider) {
    this.rootView = rootView;
    this.abstractListStub = abstractListStub;
    this.dropShadowUp = dropShadowUp;
    this.samplesDownloadPageFooter = samplesDownloadPageFooter;
    this.samplesHeaderSubtext = samplesHeaderSubtext;
    this.staticDivider = staticDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSamplesDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSamplesDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_samples_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSamplesDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.abstract_list_stub;
      ViewStub abstractListStub = ViewBindings.findChildViewById(rootView, id);
      if (abstractListStub == null) {
        break missingId;
      }

      id = R.id.drop_shadow_up;
      View dropShadowUp = ViewBindings.findChildViewById(rootView, id);
      if (dropShadowUp == null) {
        break missingId;
      }

      id = R.id.samples_download_page_footer;
      View samplesDownloadPageFooter = ViewBindings.findChildViewById(rootView, id);
      if (samplesDownloadPageFooter == null) {
        break missingId;
      }
      // Binding the footer happens before the subtext and divider lookups, so
      // SamplesDownloadPageFooterBinding.bind runs even when a later child will turn out to be
      // missing.
      SamplesDownloadPageFooterBinding binding_samplesDownloadPageFooter = SamplesDownloadPageFooterBinding.bind(samplesDownloadPageFooter);

      id = R.id.samples_header_subtext;
      TextView samplesHeaderSubtext = ViewBindings.findChildViewById(rootView, id);
      if (samplesHeaderSubtext == null) {
        break missingId;
      }

      id = R.id.static_divider;
      View staticDivider = ViewBindings.findChildViewById(rootView, id);
      if (staticDivider == null) {
        break missingId;
      }

      // Every field is non-null here, which is what the NonNull annotations on the fields rely on.
      return new FragmentSamplesDownloadBinding((RelativeLayout) rootView, abstractListStub,
          dropShadowUp, binding_samplesDownloadPageFooter, samplesHeaderSubtext, staticDivider);
    }
    // The message uses the resource name of the last id tried. A layout missing static_divider
    // reports static_divider even though the four earlier children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
