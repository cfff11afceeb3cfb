/*
 * Binds the fragment_my_books layout, exposing only its RelativeLayout root with no child fields.
 * inflate builds the tree and passes it to bind. bind rejects a null view and casts the root.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvivo.kindle.R;

public final class FragmentMyBooksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentMyBooksBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBooksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBooksBinding bind(@NonNull View rootView) {
    // With no children to find, the only check is the root itself, reported as "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires a RelativeLayout root; any other type throws ClassCastException.
    return new FragmentMyBooksBinding((RelativeLayout) rootView);
  }
}
