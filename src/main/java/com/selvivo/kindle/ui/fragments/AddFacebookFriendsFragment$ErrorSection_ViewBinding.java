/*
 * Connects the error section's try-again button to ErrorSection.onClick with a debouncing listener
 * and undoes that link in unbind, which clears the target and the stored button so a second call
 * throws.
 */
package com.selvivo.kindle.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class AddFacebookFriendsFragment$ErrorSection_ViewBinding implements Unbinder {
  private AddFacebookFriendsFragment.ErrorSection target;

  /**
   * Holds the try-again button found in the constructor so unbind can remove its listener.
   */
  private View view7f0b053c;

  @UiThread
  public AddFacebookFriendsFragment$ErrorSection_ViewBinding(AddFacebookFriendsFragment.ErrorSection target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.try_again_button, "method 'onClick'");
    view7f0b053c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0b053c.setOnClickListener(null);
    view7f0b053c = null;
  }
}
