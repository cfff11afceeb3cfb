/*
 * Binds the search view layout, a LinearLayout holding a ClearableTextInput and a message
 * TextView, to typed fields. Both inflate overloads inflate the layout and then call bind. bind
 * checks the two children in order, field first and message second, and throws on the first one
 * that is missing. The root is exposed twice, through getRoot and as searchContainer.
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
import com.selvivo.kindle.ui.widgets.ClearableTextInput;

public final class SearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final ClearableTextInput searchField;

  @NonNull
  public final TextView searchMessage;

  private SearchViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout searchContainer,
      @NonNull ClearableTextInput searchField, @NonNull TextView searchMessage) {
    this.rootView = rootView;
    this.searchContainer = searchContainer;
    this.searchField = searchField;
    this.searchMessage = searchMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error. It also means searchContainer and
      // rootView are the same object.
      LinearLayout searchContainer = (LinearLayout) rootView;
      id = R.id.search_field;
      ClearableTextInput searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.search_message;
      TextView searchMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchMessage == null) {
        break missingId;
      }

      return new SearchViewBinding((LinearLayout) rootView, searchContainer, searchField,
          searchMessage);
    }
    // id still holds the lookup that failed, so the message names that view. For example, if the
    // field was found but the message was not, it names the search_message entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
