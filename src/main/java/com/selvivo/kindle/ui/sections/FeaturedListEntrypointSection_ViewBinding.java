/*
 * Binds ButterKnife click handling for FeaturedListEntrypointSection. The constructor finds the
 * Listopia link and the title in the inflated view and sends clicks on either to goToListopia.
 * unbind detaches both listeners and drops every reference.
 */
package com.selvivo.kindle.ui.sections;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class FeaturedListEntrypointSection_ViewBinding implements Unbinder {

  private FeaturedListEntrypointSection target;

  private View viewf, viewb;

  @UiThread
  public FeaturedListEntrypointSection_ViewBinding(final FeaturedListEntrypointSection target, View source) {
    this.target = target;

    // findRequiredView throws, naming the bound method, if the layout lacks this id.
    viewf = Utils.findRequiredView(source, R.id.goodreads_listopia_link, "method 'goToListopia'");
    // DebouncingOnClickListener ignores a rapid repeat click, so a double tap opens the screen
    // once.
    viewf.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToListopia();
      }
    });
    viewb = Utils.findRequiredView(source, R.id.featured_list_title, "method 'goToListopia'");
    viewb.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToListopia();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedListEntrypointSection target = this.target;
    // A second unbind throws, because the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target and the listeners lets the views stop holding the section after
    // unbinding.
    this.target = null;

    viewf.setOnClickListener(null);
    viewf = null;
    viewb.setOnClickListener(null);
    viewb = null;
  }
}
