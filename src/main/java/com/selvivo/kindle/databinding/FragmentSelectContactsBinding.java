/*
 * Inflates or wraps the fragment_select_contacts layout and exposes its LinearLayout root and its
 * toolbar as typed fields. Both inflate overloads end in bind, which looks up the toolbar under
 * the root and either builds the holder or throws an exception naming the ID it could not find.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class FragmentSelectContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar selectContactsToolbar;

  /**
   * Private, so instances come only from bind, which has already checked that the toolbar exists.
   */
  private FragmentSelectContactsBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar selectContactsToolbar) {
    this.rootView = rootView;
    this.selectContactsToolbar = selectContactsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root rather than parent. parent
    // still supplies layout params, and the root is added by hand below when the caller asks for
    // it.
    View root = inflater.inflate(R.layout.fragment_select_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectContactsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to the shared error path after it, with id
    // still holding the ID that was not found.
    missingId: {
      id = R.id.select_contacts_toolbar;
      Toolbar selectContactsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectContactsToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentSelectContactsBinding((LinearLayout) rootView, selectContactsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
