/*
 * Binds the buy_preview_section layout, exposing three TextViews, two plain divider Views and the
 * LinearLayout root as final fields. The inflate overloads resolve to bind, which checks each
 * child in declaration order and throws on the first missing one, naming its resource; when all
 * are found it hands them to the private constructor.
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

public final class BuyPreviewSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyBtn;

  /**
   * Holds the root itself, not a child: bind assigns the cast rootView to it without a lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final LinearLayout buyPreview;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView previewBtn;

  @NonNull
  public final TextView storeBtn;

  private BuyPreviewSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView buyBtn,
      @NonNull LinearLayout buyPreview, @NonNull View divider1, @NonNull View divider2,
      @NonNull TextView previewBtn, @NonNull TextView storeBtn) {
    this.rootView = rootView;
    this.buyBtn = buyBtn;
    this.buyPreview = buyPreview;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.previewBtn = previewBtn;
    this.storeBtn = storeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyPreviewSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyPreviewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than parent, so bind always
    // receives the layout's own top view.
    View root = inflater.inflate(R.layout.buy_preview_section, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyPreviewSectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, which names its id.
    int id;
    missingId: {
      id = R.id.buy_btn;
      TextView buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      // No lookup and no id update here: the root is bound under this name, so a break after this
      // point always reports one of the later ids.
      LinearLayout buyPreview = (LinearLayout) rootView;

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.preview_btn;
      TextView previewBtn = ViewBindings.findChildViewById(rootView, id);
      if (previewBtn == null) {
        break missingId;
      }

      id = R.id.store_btn;
      TextView storeBtn = ViewBindings.findChildViewById(rootView, id);
      if (storeBtn == null) {
        break missingId;
      }

      // rootView and buyPreview are the same object, passed once for getRoot and once as a field.
      return new BuyPreviewSectionBinding((LinearLayout) rootView, buyBtn, buyPreview, divider1,
          divider2, previewBtn, storeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
