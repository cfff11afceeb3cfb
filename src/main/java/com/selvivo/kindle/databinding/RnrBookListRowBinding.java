/*
 * Binds a book list row: a LinearLayout root with a content container, a divider, a header, an
 * empty-state text view, nested error and loading sections, and an HListView. inflate builds
 * R.layout.rnr_book_list_row and passes it to bind. bind finds each child by id in field order;
 * the error and loading children are handed to ListFooterErrorBinding.bind and
 * LoadingSpinnerBinding.bind, and the resulting bindings, not the raw views, are stored. The first
 * missing id ends the lookup with a NullPointerException.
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

import it.sephiroth.android.library.widget.HListView;

public final class RnrBookListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookListRowContent;

  @NonNull
  public final View rnrRecsDivider;

  @NonNull
  public final TextView rnrRowHeader;

  @NonNull
  public final TextView rnrRowInitialEmptyView;

  /**
   * Nested binding whose root is the view with id rnr_row_initial_error_view.
   */
  @NonNull
  public final ListFooterErrorBinding rnrRowInitialErrorView;

  /**
   * Nested binding whose root is the view with id rnr_row_initial_loading_view.
   */
  @NonNull
  public final LoadingSpinnerBinding rnrRowInitialLoadingView;

  @NonNull
  public final HListView rnrRowList;

  private RnrBookListRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookListRowContent, @NonNull View rnrRecsDivider,
      @NonNull TextView rnrRowHeader, @NonNull TextView rnrRowInitialEmptyView,
      @NonNull ListFooterErrorBinding rnrRowInitialErrorView,
      @NonNull LoadingSpinnerBinding rnrRowInitialLoadingView, @NonNull HListView rnrRowList) {
    this.rootView = rootView;
    this.bookListRowContent = bookListRowContent;
    this.rnrRecsDivider = rnrRecsDivider;
    this.rnrRowHeader = rnrRowHeader;
    this.rnrRowInitialEmptyView = rnrRowInitialEmptyView;
    this.rnrRowInitialErrorView = rnrRowInitialErrorView;
    this.rnrRowInitialLoadingView = rnrRowInitialLoadingView;
    this.rnrRowList = rnrRowList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RnrBookListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RnrBookListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this row's root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rnr_book_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RnrBookListRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.book_list_row_content;
      LinearLayout bookListRowContent = ViewBindings.findChildViewById(rootView, id);
      if (bookListRowContent == null) {
        break missingId;
      }

      id = R.id.rnr_recs_divider;
      View rnrRecsDivider = ViewBindings.findChildViewById(rootView, id);
      if (rnrRecsDivider == null) {
        break missingId;
      }

      id = R.id.rnr_row_header;
      TextView rnrRowHeader = ViewBindings.findChildViewById(rootView, id);
      if (rnrRowHeader == null) {
        break missingId;
      }

      id = R.id.rnr_row_initial_empty_view;
      TextView rnrRowInitialEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rnrRowInitialEmptyView == null) {
        break missingId;
      }

      id = R.id.rnr_row_initial_error_view;
      // Looked up as a plain View first so a missing child is reported with this id; only when
      // found is it passed to the nested bind, whose exceptions propagate uncaught from this
      // method.
      View rnrRowInitialErrorView = ViewBindings.findChildViewById(rootView, id);
      if (rnrRowInitialErrorView == null) {
        break missingId;
      }
      ListFooterErrorBinding binding_rnrRowInitialErrorView = ListFooterErrorBinding.bind(rnrRowInitialErrorView);

      id = R.id.rnr_row_initial_loading_view;
      View rnrRowInitialLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (rnrRowInitialLoadingView == null) {
        break missingId;
      }
      // This nested bind runs before rnr_row_list is checked, so a failure inside it surfaces even
      // if later views are also missing.
      LoadingSpinnerBinding binding_rnrRowInitialLoadingView = LoadingSpinnerBinding.bind(rnrRowInitialLoadingView);

      id = R.id.rnr_row_list;
      HListView rnrRowList = ViewBindings.findChildViewById(rootView, id);
      if (rnrRowList == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; another root type throws ClassCastException.
      return new RnrBookListRowBinding((LinearLayout) rootView, bookListRowContent, rnrRecsDivider,
          rnrRowHeader, rnrRowInitialEmptyView, binding_rnrRowInitialErrorView,
          binding_rnrRowInitialLoadingView, rnrRowList);
    }
    // Reports the first missing view among the outer lookups, e.g. R.id.rnr_row_header when the
    // content container and divider were found but the header was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
