/*
 * Wires the close_button view found under source to call close() on the dialog, keeping that view
 * in view7f0b0156 so unbind can detach the listener; unbinding a second time throws.
 */
package com.selvivo.kindle.ui.widgets;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class BookPopoverDialog_ViewBinding implements Unbinder {
  private BookPopoverDialog target;

  private View view7f0b0156;

  @UiThread
  public BookPopoverDialog_ViewBinding(final BookPopoverDialog target, View source) {
    this.target = target;

    View view;
    // Throws if source has no close_button, so a layout without it fails at bind time rather than
    // on a tap.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'close'");
    view7f0b0156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookPopoverDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the view's reference back to the dialog.
    view7f0b0156.setOnClickListener(null);
    view7f0b0156 = null;
  }
}
