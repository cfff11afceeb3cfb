/*
 * Binds the wtr_no_shelf_selector layout to typed fields; its LinearLayout root contains a rating
 * bar and a shelve button. inflate builds the tree and hands its root to bind. bind finds the two
 * children by id and reuses the root itself as wtrCurrentStatus. An absent child stops binding
 * with an exception naming its id.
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

public final class WtrNoShelfSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccessibilityRatingBar bookRatingBar;

  /**
   * The same object as rootView: bind assigns the root here rather than searching for it, so
   * getRoot and this field return one view.
   */
  @NonNull
  public final LinearLayout wtrCurrentStatus;

  @NonNull
  public final TextView wtrShelveButton;

  private WtrNoShelfSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull AccessibilityRatingBar bookRatingBar, @NonNull LinearLayout wtrCurrentStatus,
      @NonNull TextView wtrShelveButton) {
    this.rootView = rootView;
    this.bookRatingBar = bookRatingBar;
    this.wtrCurrentStatus = wtrCurrentStatus;
    this.wtrShelveButton = wtrShelveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtrNoShelfSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtrNoShelfSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is attached, if at all, by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.wtr_no_shelf_selector, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtrNoShelfSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.book_rating_bar;
      AccessibilityRatingBar bookRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (bookRatingBar == null) {
        break missingId;
      }

      // No lookup and no id assignment happen here, because findChildViewById searches below
      // rootView and this view is the root itself. The cast also fails with ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout wtrCurrentStatus = (LinearLayout) rootView;

      id = R.id.wtr_shelve_button;
      TextView wtrShelveButton = ViewBindings.findChildViewById(rootView, id);
      if (wtrShelveButton == null) {
        break missingId;
      }

      // Built only once both child lookups are non-null; the cast repeats the one used for
      // wtrCurrentStatus, so it cannot fail at this point.
      return new WtrNoShelfSelectorBinding((LinearLayout) rootView, bookRatingBar, wtrCurrentStatus,
          wtrShelveButton);
    }
    // id is either R.id.book_rating_bar or R.id.wtr_shelve_button, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
