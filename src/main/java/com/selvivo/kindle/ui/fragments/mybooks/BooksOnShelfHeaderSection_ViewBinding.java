/*
 * Binds a shelf header so the sort-option text view becomes a field and, like the order-swap
 * button, forwards clicks to the section. A sort-option click opens the sort picker and an
 * order-swap click flips the sort order. Both views are kept in fields here so unbind can detach
 * their listeners and drop the references.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class BooksOnShelfHeaderSection_ViewBinding implements Unbinder {
  private BooksOnShelfHeaderSection target;

  private View sortOptionView;

  private View orderSwapButtonView;

  @UiThread
  public BooksOnShelfHeaderSection_ViewBinding(final BooksOnShelfHeaderSection target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.option, "field 'sortOption' and method 'goToShelfSortOptionPicker'");
    target.sortOption = Utils.castView(view, R.id.option, "field 'sortOption'", TextView.class);
    sortOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToShelfSortOptionPicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_swap_button, "method 'flipShelfSortingOrder'");
    orderSwapButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flipShelfSortingOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BooksOnShelfHeaderSection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortOption = null;

    // Removing the listeners stops a late click from calling methods on a section whose fields are
    // already null.
    sortOptionView.setOnClickListener(null);
    sortOptionView = null;
    orderSwapButtonView.setOnClickListener(null);
    orderSwapButtonView = null;
  }
}
