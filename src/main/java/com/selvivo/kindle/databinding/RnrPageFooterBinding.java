/*
 * Binds the page footer layout, a RelativeLayout root with one required next button. inflate
 * builds R.layout.rnr_page_footer, optionally adds it to a parent, and calls bind, which finds the
 * button by id or throws a NullPointerException naming that id.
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

public final class RnrPageFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button rnrNextButton;

  private RnrPageFooterBinding(@NonNull RelativeLayout rootView, @NonNull Button rnrNextButton) {
    this.rootView = rootView;
    this.rnrNextButton = rnrNextButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RnrPageFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RnrPageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the footer root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rnr_page_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RnrPageFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rnr_next_button;
      Button rnrNextButton = ViewBindings.findChildViewById(rootView, id);
      if (rnrNextButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; another type throws
      // ClassCastException.
      return new RnrPageFooterBinding((RelativeLayout) rootView, rnrNextButton);
    }
    // The only id that can reach this point is R.id.rnr_next_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
