/*
 * Looks up the forgot_password_link TextView inside a ForgotPasswordTextView, assigns it to
 * forgotPassword and nulls that field on unbind; a second unbind throws.
 */
package com.selvivo.kindle.ui.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class ForgotPasswordTextView_ViewBinding implements Unbinder {
  private ForgotPasswordTextView target;

  @UiThread
  public ForgotPasswordTextView_ViewBinding(ForgotPasswordTextView target) {
    // Uses the view itself as the search root.
    this(target, target);
  }

  @UiThread
  public ForgotPasswordTextView_ViewBinding(ForgotPasswordTextView target, View source) {
    this.target = target;

    target.forgotPassword = Utils.findRequiredViewAsType(source, R.id.forgot_password_link, "field 'forgotPassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordTextView target = this.target;
    // target is nulled right after this check, so the check catches any repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgotPassword = null;
  }
}
