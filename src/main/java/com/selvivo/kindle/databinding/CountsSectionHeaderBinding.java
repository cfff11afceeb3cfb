/*
 * Binds the counts section header, a LinearLayout root around a single TextView, to a typed field.
 * Both inflate overloads end in bind, which finds counts_textview or throws naming it.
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

public final class CountsSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countsTextview;

  /**
   * Reached only from bind, so countsTextview is never null.
   */
  private CountsSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countsTextview) {
    this.rootView = rootView;
    this.countsTextview = countsTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.counts_section_header, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at this addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountsSectionHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // With one required child, the only possible missing-view message names counts_textview.
    missingId: {
      id = R.id.counts_textview;
      TextView countsTextview = ViewBindings.findChildViewById(rootView, id);
      if (countsTextview == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new CountsSectionHeaderBinding((LinearLayout) rootView, countsTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
