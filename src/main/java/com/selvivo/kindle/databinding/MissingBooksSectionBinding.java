/*
 * Binds the missing_books_section layout: a LinearLayout root with one required child text view,
 * missingBooksBody. Both inflate methods route through bind, and bind returns the binding only if
 * that child exists below the root. Otherwise it throws, naming the child's ID.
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

public final class MissingBooksSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView missingBooksBody;

  private MissingBooksSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView missingBooksBody) {
    this.rootView = rootView;
    this.missingBooksBody = missingBooksBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissingBooksSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissingBooksSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the section itself, not the parent; addView
    // attaches it only on request, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.missing_books_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissingBooksSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.missing_books_body;
      // The search covers only the root's descendants, so a root that itself carries this ID does
      // not count.
      TextView missingBooksBody = ViewBindings.findChildViewById(rootView, id);
      if (missingBooksBody == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new MissingBooksSectionBinding((LinearLayout) rootView, missingBooksBody);
    }
    // With one lookup, id can only be missing_books_body when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
