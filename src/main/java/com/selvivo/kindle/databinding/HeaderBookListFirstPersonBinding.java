/*
 * Binds the header_book_list_first_person layout, whose RelativeLayout root holds a
 * HeaderTextView, a plain View and a Button, to typed final fields. Callers either use an inflate
 * overload, which passes the root to bind, or bind a view they already have. bind looks up the
 * three children by id in order and throws a NullPointerException naming the first one absent, so
 * all fields are non-null in any returned instance.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.HeaderTextView;

public final class HeaderBookListFirstPersonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderTextView shelfType;

  @NonNull
  public final View staticDivider;

  @NonNull
  public final Button updateProgressButton;

  private HeaderBookListFirstPersonBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderTextView shelfType, @NonNull View staticDivider,
      @NonNull Button updateProgressButton) {
    this.rootView = rootView;
    this.shelfType = shelfType;
    this.staticDivider = staticDivider;
    this.updateProgressButton = updateProgressButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBookListFirstPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBookListFirstPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The root is added to the parent
    // below, so the return value stays the layout root.
    View root = inflater.inflate(R.layout.header_book_list_first_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBookListFirstPersonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shelf_type;
      HeaderTextView shelfType = ViewBindings.findChildViewById(rootView, id);
      if (shelfType == null) {
        break missingId;
      }

      id = R.id.static_divider;
      // Typed as plain View, so any view class with this id is accepted without a cast failure.
      View staticDivider = ViewBindings.findChildViewById(rootView, id);
      if (staticDivider == null) {
        break missingId;
      }

      id = R.id.update_progress_button;
      Button updateProgressButton = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressButton == null) {
        break missingId;
      }

      return new HeaderBookListFirstPersonBinding((RelativeLayout) rootView, shelfType,
          staticDivider, updateProgressButton);
    }
    // Reached only by a break. With shelf_type present and static_divider absent, for example, the
    // message names static_divider and update_progress_button is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
