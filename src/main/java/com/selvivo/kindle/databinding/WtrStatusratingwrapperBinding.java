/*
 * Binds the wtr_statusratingwrapper layout to typed fields; its LinearLayout root contains a
 * rating bar, a rate text and a WantToReadWidget. inflate creates the tree and bind looks up the
 * three children in order, stopping at the first absent one. The binding keeps only these
 * references, and getRoot returns the root as a LinearLayout.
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
import com.selvivo.kindle.ui.widgets.AccessibilityRatingBar;
import com.selvivo.kindle.ui.widgets.WantToReadWidget;

public final class WtrStatusratingwrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccessibilityRatingBar bookRatingBar;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final WantToReadWidget statusView;

  private WtrStatusratingwrapperBinding(@NonNull LinearLayout rootView,
      @NonNull AccessibilityRatingBar bookRatingBar, @NonNull TextView rateText,
      @NonNull WantToReadWidget statusView) {
    this.rootView = rootView;
    this.bookRatingBar = bookRatingBar;
    this.rateText = rateText;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtrStatusratingwrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtrStatusratingwrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done by the explicit addView
    // below, so the root is added at most once.
    View root = inflater.inflate(R.layout.wtr_statusratingwrapper, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtrStatusratingwrapperBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The search runs below this root only, so another layout that uses the same id in a
      // different tree does not affect this lookup.
      id = R.id.book_rating_bar;
      AccessibilityRatingBar bookRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (bookRatingBar == null) {
        break missingId;
      }

      id = R.id.rate_text;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      // A missing status view leaves id at R.id.status_view, so the exception names it even though
      // the two earlier views were found.
      id = R.id.status_view;
      WantToReadWidget statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; otherwise ClassCastException is
      // thrown after all three lookups succeed.
      return new WtrStatusratingwrapperBinding((LinearLayout) rootView, bookRatingBar, rateText,
          statusView);
    }
    // Only reached through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
