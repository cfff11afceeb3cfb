/*
 * Links three child views of a sort-option row to the fields of a SortOptionViewHandler, and later
 * clears those fields. The constructor finds each view by id in source and fails if a view is
 * missing or has the wrong type. Only the first unbind call succeeds, because it clears the stored
 * target.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class ShelfSortOptionAdapter$SortOptionViewHandler_ViewBinding implements Unbinder {
  private ShelfSortOptionAdapter.SortOptionViewHandler target;

  @UiThread
  public ShelfSortOptionAdapter$SortOptionViewHandler_ViewBinding(
      ShelfSortOptionAdapter.SortOptionViewHandler target, View source) {
    this.target = target;

    // Each quoted string names the field in the error raised when that id cannot be found.
    target.view = Utils.findRequiredView(source, R.id.option_item, "field 'view'");
    target.sortOptionTitle = Utils.findRequiredViewAsType(source, R.id.option, "field 'sortOptionTitle'", TextView.class);
    target.chosenSortingOption = Utils.findRequiredViewAsType(source, R.id.chosen_option, "field 'chosenSortingOption'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfSortOptionAdapter.SortOptionViewHandler target = this.target;
    // A second unbind finds target already null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.sortOptionTitle = null;
    target.chosenSortingOption = null;
  }
}
