/*
 * Binds the purchase_dialog_view layout, whose root is itself a TextView with no children to look
 * up. bind just casts the root, so the single public field and getRoot refer to the same view.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvivo.kindle.R;

public final class PurchaseDialogViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView purchaseDialogTextView;

  private PurchaseDialogViewBinding(@NonNull TextView rootView,
      @NonNull TextView purchaseDialogTextView) {
    this.rootView = rootView;
    this.purchaseDialogTextView = purchaseDialogTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseDialogViewBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so this explicit check is the only null guard; it reports the
    // parameter name instead of failing later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws a ClassCastException here; there is no missing-id path
    // in this binding.
    TextView purchaseDialogTextView = (TextView) rootView;

    // Both constructor arguments are the same object, so purchaseDialogTextView == getRoot()
    // always holds.
    return new PurchaseDialogViewBinding((TextView) rootView, purchaseDialogTextView);
  }
}
