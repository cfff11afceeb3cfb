/*
 * Wraps the search results header layout, a RelativeLayout root holding one required TextView, in
 * a typed holder. Callers can inflate the layout through either inflate overload, both of which
 * pass the new view to bind, or they can call bind on a view that is already inflated. bind looks
 * up the text view by ID and either returns a holder with both references or throws with the name
 * of the ID it could not find.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class SearchResultsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView resultsMessage;

  private SearchResultsHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView resultsMessage) {
    this.rootView = rootView;
    this.resultsMessage = resultsMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params for the root.
    // Because the view is added separately below, parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.search_results_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.results_message;
      TextView resultsMessage = ViewBindings.findChildViewById(rootView, id);
      if (resultsMessage == null) {
        break missingId;
      }

      return new SearchResultsHeaderBinding((RelativeLayout) rootView, resultsMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
