/*
 * Binds the quick_search_results_footer layout: a FrameLayout root with one required footer text
 * view. The inflate overloads create the layout and optionally add it to a parent before bind
 * looks up the child and wraps both in an immutable holder, throwing a NullPointerException with
 * the resource name if the child is missing.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class QuickSearchResultsFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView quickResultsFooter;

  private QuickSearchResultsFooterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView quickResultsFooter) {
    this.rootView = rootView;
    this.quickResultsFooter = quickResultsFooter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickSearchResultsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickSearchResultsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the footer's own FrameLayout; a true attachToParent
    // is then handled by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.quick_search_results_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickSearchResultsFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.quick_results_footer;
      TextView quickResultsFooter = ViewBindings.findChildViewById(rootView, id);
      if (quickResultsFooter == null) {
        break missingId;
      }

      // Casting the root requires a FrameLayout root; any other type throws a ClassCastException
      // after the footer text view has been found.
      return new QuickSearchResultsFooterBinding((FrameLayout) rootView, quickResultsFooter);
    }
    // Only reachable through the break, so id is R.id.quick_results_footer and the message gives
    // its full package:id/quick_results_footer name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
