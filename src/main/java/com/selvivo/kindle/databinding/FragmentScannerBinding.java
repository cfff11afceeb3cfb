/*
 * Binds the fragment_scanner layout to typed fields under a RelativeLayout root. These are a book
 * item, a container frame, a loading spinner, two view stubs and a click target. inflate builds
 * the tree, optionally attaches it, and delegates to bind. bind resolves six children in order,
 * wrapping the book child in an ItemBookBinding. It throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class FragmentScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds an ItemBookBinding made from the book_container child, so callers reach that item's
   * inner views through this field.
   */
  @NonNull
  public final ItemBookBinding bookContainer;

  @NonNull
  public final FrameLayout fseContainer;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ViewStub noPermissionStub;

  @NonNull
  public final View onClickReceiver;

  @NonNull
  public final ViewStub pageError;

  private FragmentScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemBookBinding bookContainer, @NonNull FrameLayout fseContainer,
      @NonNull ProgressBar loadingSpinner, @NonNull ViewStub noPermissionStub,
      @NonNull View onClickReceiver, @NonNull ViewStub pageError) {
    this.rootView = rootView;
    this.bookContainer = bookContainer;
    this.fseContainer = fseContainer;
    this.loadingSpinner = loadingSpinner;
    this.noPermissionStub = noPermissionStub;
    this.onClickReceiver = onClickReceiver;
    this.pageError = pageError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.book_container;
      View bookContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookContainer == null) {
        break missingId;
      }
      // The book item is bound first, so ItemBookBinding.bind runs before any of the other five
      // children are looked up.
      ItemBookBinding binding_bookContainer = ItemBookBinding.bind(bookContainer);

      id = R.id.fse_container;
      FrameLayout fseContainer = ViewBindings.findChildViewById(rootView, id);
      if (fseContainer == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.no_permission_stub;
      ViewStub noPermissionStub = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionStub == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the others, and it must match the layout's id
      // exactly for the lookup to succeed.
      id = R.id.onClickReceiver;
      View onClickReceiver = ViewBindings.findChildViewById(rootView, id);
      if (onClickReceiver == null) {
        break missingId;
      }

      id = R.id.page_error;
      ViewStub pageError = ViewBindings.findChildViewById(rootView, id);
      if (pageError == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast needs a RelativeLayout at the
      // top of fragment_scanner.
      return new FragmentScannerBinding((RelativeLayout) rootView, binding_bookContainer,
          fseContainer, loadingSpinner, noPermissionStub, onClickReceiver, pageError);
    }
    // The failing id is turned into its resource name for the message. For example, a layout
    // without page_error still finds the first five children and then reports page_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
