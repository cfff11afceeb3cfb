/*
 * Finds the required toolbar view in the given root and assigns it to the fragment's toolbar
 * field; unbind clears that field and the target, and a second unbind throws.
 */
package com.selvivo.kindle.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class AddFacebookFriendsFragment_ViewBinding implements Unbinder {
  private AddFacebookFriendsFragment target;

  @UiThread
  public AddFacebookFriendsFragment_ViewBinding(AddFacebookFriendsFragment target, View source) {
    this.target = target;

    // Fails when no view with this id exists or it is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.facebook_friends_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFacebookFriendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
