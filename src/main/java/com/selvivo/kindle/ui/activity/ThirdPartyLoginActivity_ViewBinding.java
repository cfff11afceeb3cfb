/*
 * Finds the login activity's password and email inputs, its incorrect-credentials icon and label,
 * and its sign-in form by id, and stores them in the activity's fields. unbind later nulls those
 * fields again.
 */
package com.selvivo.kindle.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class ThirdPartyLoginActivity_ViewBinding implements Unbinder {
  private ThirdPartyLoginActivity target;

  @UiThread
  public ThirdPartyLoginActivity_ViewBinding(ThirdPartyLoginActivity target) {
    // The decor view is used as the lookup root, so the activity's content views must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdPartyLoginActivity_ViewBinding(ThirdPartyLoginActivity target, View source) {
    this.target = target;

    // Throws if an id is absent or its view has another type; the quoted name labels that error.
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.incorrectIcon = Utils.findRequiredViewAsType(source, R.id.email_pwd_incorrect_icon, "field 'incorrectIcon'", ImageView.class);
    target.incorrectLabel = Utils.findRequiredViewAsType(source, R.id.email_pwd_incorrect_label, "field 'incorrectLabel'", TextView.class);
    target.signInForm = Utils.findRequiredViewAsType(source, R.id.sign_in_form, "field 'signInForm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdPartyLoginActivity target = this.target;
    // A second unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.email = null;
    target.incorrectIcon = null;
    target.incorrectLabel = null;
    target.signInForm = null;
  }
}
