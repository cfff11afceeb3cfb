/*
 * Binds the legal_label TextView inside a LegalLabel to its legalText field and clears that field
 * again on unbind; each binding instance can be unbound only once.
 */
package com.selvivo.kindle.ui.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class LegalLabel_ViewBinding implements Unbinder {
  private LegalLabel target;

  @UiThread
  public LegalLabel_ViewBinding(LegalLabel target) {
    // The view searches its own hierarchy, so it must already hold its inflated children.
    this(target, target);
  }

  @UiThread
  public LegalLabel_ViewBinding(LegalLabel target, View source) {
    this.target = target;

    target.legalText = Utils.findRequiredViewAsType(source, R.id.legal_label, "field 'legalText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalLabel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.legalText = null;
  }
}
