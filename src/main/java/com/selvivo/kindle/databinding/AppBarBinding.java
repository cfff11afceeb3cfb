/*
 * Binds the app_bar layout, which is inflated straight into a caller's parent. The binding's root
 * is therefore that parent, not a view from the layout itself. Only a parent-taking inflate
 * exists, and bind then finds the toolbar under whatever root it receives.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class AppBarBinding implements ViewBinding {
  /**
   * Typed as a plain View, because it is whatever view the caller passed to bind or inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar toolbar;

  private AppBarBinding(@NonNull View rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The explicit null check throws NullPointerException with the message "parent" before anything
   * is inflated. The two-argument inflate attaches the content to parent, and bind then searches
   * the parent for the toolbar.
   */
  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    inflater.inflate(R.layout.app_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // No cast is made, so any view type works as the root as long as a toolbar with this ID is
      // below it.
      return new AppBarBinding(rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
