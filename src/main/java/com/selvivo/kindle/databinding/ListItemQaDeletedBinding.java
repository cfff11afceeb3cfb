/*
 * Binds the list_item_qa_deleted layout: a LinearLayout root holding a divider view and a text
 * label. inflate creates the tree and passes its root to bind. bind looks up static_divider and
 * then text. It returns a binding only if both exist and otherwise throws with the missing id's
 * resource name.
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

public final class ListItemQaDeletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View staticDivider;

  @NonNull
  public final TextView text;

  /**
   * Private; only bind creates instances, so both fields are always non-null.
   */
  private ListItemQaDeletedBinding(@NonNull LinearLayout rootView, @NonNull View staticDivider,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.staticDivider = staticDivider;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQaDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation. It must be non-null whenever
   * attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ListItemQaDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_qa_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both ids are missing, the exception names static_divider, since that lookup comes first.
   */
  @NonNull
  public static ListItemQaDeletedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's id.
    int id;
    missingId: {
      id = R.id.static_divider;
      View staticDivider = ViewBindings.findChildViewById(rootView, id);
      if (staticDivider == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ListItemQaDeletedBinding((LinearLayout) rootView, staticDivider, text);
    }
    // getResourceName expands the numeric id into a readable name, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
