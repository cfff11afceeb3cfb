/*
 * Ties an activity's toolbar, web view and progress bar fields to views in its layout, then lets
 * them be released. A constructor finds the three views under a root view and stores them in the
 * activity. A later single call to unbind clears them.
 */
package com.selvivo.kindle.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class WebviewSignupActivity_ViewBinding implements Unbinder {
  private WebviewSignupActivity target;

  @UiThread
  public WebviewSignupActivity_ViewBinding(WebviewSignupActivity target) {
    // Searches the whole window through its decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebviewSignupActivity_ViewBinding(WebviewSignupActivity target, View source) {
    this.target = target;

    // Fails if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebviewSignupActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.progressBar = null;
  }
}
