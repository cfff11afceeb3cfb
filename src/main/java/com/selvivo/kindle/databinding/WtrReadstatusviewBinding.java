/*
 * Binds the wtr_readstatusview layout to typed fields. Its RelativeLayout root contains a divider,
 * a checkmark, a down arrow, and separate shelved and unshelved status texts. inflate builds the
 * tree and passes the root to bind, which searches for five children in order and reuses the root
 * as wtrCurrentStatus. The first absent child ends binding with an exception naming its id.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class WtrReadstatusviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View arrowDivider;

  @NonNull
  public final ImageView wtrCheckmark;

  /**
   * Refers to the same object as rootView, not to a separate child, because bind assigns the root
   * to it.
   */
  @NonNull
  public final RelativeLayout wtrCurrentStatus;

  @NonNull
  public final ImageView wtrDownArrow;

  @NonNull
  public final TextView wtrShelvedStatus;

  @NonNull
  public final TextView wtrUnshelvedStatus;

  private WtrReadstatusviewBinding(@NonNull RelativeLayout rootView, @NonNull View arrowDivider,
      @NonNull ImageView wtrCheckmark, @NonNull RelativeLayout wtrCurrentStatus,
      @NonNull ImageView wtrDownArrow, @NonNull TextView wtrShelvedStatus,
      @NonNull TextView wtrUnshelvedStatus) {
    this.rootView = rootView;
    this.arrowDivider = arrowDivider;
    this.wtrCheckmark = wtrCheckmark;
    this.wtrCurrentStatus = wtrCurrentStatus;
    this.wtrDownArrow = wtrDownArrow;
    this.wtrShelvedStatus = wtrShelvedStatus;
    this.wtrUnshelvedStatus = wtrUnshelvedStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtrReadstatusviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtrReadstatusviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent contributes only layout parameters; the explicit addView
    // below is the one place the root is attached.
    View root = inflater.inflate(R.layout.wtr_readstatusview, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtrReadstatusviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.arrow_divider;
      View arrowDivider = ViewBindings.findChildViewById(rootView, id);
      if (arrowDivider == null) {
        break missingId;
      }

      // If arrow_divider was found but wtr_checkmark is missing, id names R.id.wtr_checkmark and
      // the break skips the remaining lookups.
      id = R.id.wtr_checkmark;
      ImageView wtrCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (wtrCheckmark == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a search, since the child search does not examine
      // the root itself. This step leaves id unchanged, and a non-RelativeLayout root throws
      // ClassCastException here.
      RelativeLayout wtrCurrentStatus = (RelativeLayout) rootView;

      // id is reassigned before this lookup, so a missing down arrow is reported under
      // R.id.wtr_downArrow and not under the checkmark's id.
      id = R.id.wtr_downArrow;
      ImageView wtrDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (wtrDownArrow == null) {
        break missingId;
      }

      id = R.id.wtr_shelvedStatus;
      TextView wtrShelvedStatus = ViewBindings.findChildViewById(rootView, id);
      if (wtrShelvedStatus == null) {
        break missingId;
      }

      id = R.id.wtr_unshelvedStatus;
      TextView wtrUnshelvedStatus = ViewBindings.findChildViewById(rootView, id);
      if (wtrUnshelvedStatus == null) {
        break missingId;
      }

      // Reached only after all five child lookups succeed; the root appears twice in the
      // arguments, as rootView and as wtrCurrentStatus.
      return new WtrReadstatusviewBinding((RelativeLayout) rootView, arrowDivider, wtrCheckmark,
          wtrCurrentStatus, wtrDownArrow, wtrShelvedStatus, wtrUnshelvedStatus);
    }
    // The message names the resource entry of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
