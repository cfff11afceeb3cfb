/*
 * Gives typed access to the friend search bar layout. bind finds the text input and the icon
 * beneath a RelativeLayout root, and also stores that root as searchContainer. inflate builds the
 * layout and delegates to bind. A missing input or icon makes bind throw with the missing id's
 * name.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.ClearableTextInput;

/**
 * View Binding for {@code R.layout.search_friends}.
 */
public final class SearchFriendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final ClearableTextInput searchField;

  @NonNull
  public final ImageView searchIcon;

  private SearchFriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout searchContainer, @NonNull ClearableTextInput searchField,
      @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.searchContainer = searchContainer;
    this.searchField = searchField;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because attaching is done here by addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.search_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFriendsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // searchContainer is the root itself, taken by cast before any lookup because
      // findChildViewById searches only descendants. A root that is not a RelativeLayout throws
      // ClassCastException here, before the missing-id check runs.
      RelativeLayout searchContainer = (RelativeLayout) rootView;

      // id is set before each search, so a break reports the first missing view, checking
      // search_field before search_icon.
      id = R.id.search_field;
      ClearableTextInput searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      return new SearchFriendsBinding((RelativeLayout) rootView, searchContainer, searchField,
          searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
