/*
 * Attaches the picker's option-list RecyclerView to its field when constructed on the UI thread; a
 * single unbind clears that field and the target reference, and a repeat unbind throws.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class ShelfSortOptionPicker_ViewBinding implements Unbinder {
  private ShelfSortOptionPicker target;

  @UiThread
  public ShelfSortOptionPicker_ViewBinding(ShelfSortOptionPicker target, View source) {
    this.target = target;

    // Fails fast with an exception naming the field if the layout has no option_list view or if
    // that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.option_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfSortOptionPicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
