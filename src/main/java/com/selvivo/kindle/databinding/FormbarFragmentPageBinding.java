/*
 * Binds the formbar_fragment_page layout to nine required child views plus its RelativeLayout
 * root. Inflation always goes through bind. bind checks the children one at a time in declaration
 * order and stops at the first absent id. It then throws a NullPointerException built from that
 * id's resource name, so a returned instance never holds a null field.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

public final class FormbarFragmentPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three ViewStub fields keep the stub objects, not what they inflate into. After a stub is
   * inflated its field refers to a view no longer in the tree, and inflating it again fails.
   */
  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final FrameLayout footerContainer;

  /**
   * formBar and formBarEditText are each looked up from the root separately. Neither depends on
   * the other having been found first, except through the order of checks.
   */
  @NonNull
  public final RelativeLayout formBar;

  @NonNull
  public final EditText formBarEditText;

  @NonNull
  public final CircularProfileProgressView formBarViewerThumbnail;

  @NonNull
  public final ViewStub listStub;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ViewStub pageError;

  private FormbarFragmentPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub emptyStub, @NonNull FrameLayout footerContainer,
      @NonNull RelativeLayout formBar, @NonNull EditText formBarEditText,
      @NonNull CircularProfileProgressView formBarViewerThumbnail, @NonNull ViewStub listStub,
      @NonNull ProgressBar loadingSpinner, @NonNull LinearLayout mainContent,
      @NonNull ViewStub pageError) {
    this.rootView = rootView;
    this.emptyStub = emptyStub;
    this.footerContainer = footerContainer;
    this.formBar = formBar;
    this.formBarEditText = formBarEditText;
    this.formBarViewerThumbnail = formBarViewerThumbnail;
    this.listStub = listStub;
    this.loadingSpinner = loadingSpinner;
    this.mainContent = mainContent;
    this.pageError = pageError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormbarFragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller owns placement of the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormbarFragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching is done afterwards by hand, which requires parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.formbar_fragment_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormbarFragmentPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed check share one exit. The id variable records which
    // lookup was running when a view turned out to be missing.
    missingId: {
      id = R.id.empty_stub;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.footer_container;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.form_bar;
      RelativeLayout formBar = ViewBindings.findChildViewById(rootView, id);
      if (formBar == null) {
        break missingId;
      }

      id = R.id.form_bar_edit_text;
      EditText formBarEditText = ViewBindings.findChildViewById(rootView, id);
      if (formBarEditText == null) {
        break missingId;
      }

      id = R.id.form_bar_viewer_thumbnail;
      // findChildViewById is generic in its return type, so a view under this id that is not a
      // CircularProfileProgressView throws ClassCastException here rather than returning null.
      CircularProfileProgressView formBarViewerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (formBarViewerThumbnail == null) {
        break missingId;
      }

      id = R.id.list_stub;
      ViewStub listStub = ViewBindings.findChildViewById(rootView, id);
      if (listStub == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.page_error;
      ViewStub pageError = ViewBindings.findChildViewById(rootView, id);
      if (pageError == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeed. The root cast fails if the layout's top
      // element is not a RelativeLayout.
      return new FormbarFragmentPageBinding((RelativeLayout) rootView, emptyStub, footerContainer,
          formBar, formBarEditText, formBarViewerThumbnail, listStub, loadingSpinner, mainContent,
          pageError);
    }
    // Only the first missing id is reported. If empty_stub and page_error are both absent, the
    // message names empty_stub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
