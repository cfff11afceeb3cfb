/*
 * Binds a RelativeLayout whose one bound child is a nested layout. That child is exposed as its
 * own HeaderBookListFirstPersonBinding rather than as a plain view. bind finds the nested view by
 * id and hands it to that binding's bind, so callers reach the header's widgets through
 * headerBookListFirstPerson. The result is built only if the header view exists; otherwise bind
 * throws NullPointerException naming it.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class EmptyBookListFirstPersonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderBookListFirstPersonBinding headerBookListFirstPerson;

  private EmptyBookListFirstPersonBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderBookListFirstPersonBinding headerBookListFirstPerson) {
    this.rootView = rootView;
    this.headerBookListFirstPerson = headerBookListFirstPerson;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBookListFirstPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyBookListFirstPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_book_list_first_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyBookListFirstPersonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_book_list_first_person;
      // Kept as a plain View here; HeaderBookListFirstPersonBinding.bind receives it next.
      View headerBookListFirstPerson = ViewBindings.findChildViewById(rootView, id);
      if (headerBookListFirstPerson == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method, without the
      // missing-id message built below.
      HeaderBookListFirstPersonBinding binding_headerBookListFirstPerson = HeaderBookListFirstPersonBinding.bind(headerBookListFirstPerson);

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new EmptyBookListFirstPersonBinding((RelativeLayout) rootView,
          binding_headerBookListFirstPerson);
    }
    // Only the header id can reach this point, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
