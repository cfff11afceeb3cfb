/*
 * Binds a RelativeLayout root holding a plain View, a RecyclerView and a TextView. inflate creates
 * the tree, adds it to a parent if asked and calls bind. The RecyclerView is only located here,
 * with no adapter or layout manager set, so callers must configure it after binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView text;

  private RecyclerListBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull RecyclerView list, @NonNull TextView text) {
    this.rootView = rootView;
    this.divider = divider;
    this.list = list;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = 2131427499;
      // The divider is typed as a plain View, so a child of any class under this ID passes. Only
      // its presence is checked.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131428266;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131428296;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A root other than a RelativeLayout throws ClassCastException here, but only after all
      // three children were found.
      return new RecyclerListBinding((RelativeLayout) rootView, divider, list, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is attached only through addView, which requires a non-null parent.
    View root = inflater.inflate(2131624275, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
