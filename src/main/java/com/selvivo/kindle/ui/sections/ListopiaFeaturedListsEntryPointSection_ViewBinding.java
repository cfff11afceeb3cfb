/*
 * Binds two clickable views, the see-all link and the featured list title, to the same navigation
 * method on the section, so either one opens the same screen. No section fields are set, and the
 * views are held here only so unbind can remove their click listeners.
 */
package com.selvivo.kindle.ui.sections;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class ListopiaFeaturedListsEntryPointSection_ViewBinding implements Unbinder {
  private ListopiaFeaturedListsEntryPointSection target;

  private View seeAllListsView;

  private View featuredListTitleView;

  @UiThread
  public ListopiaFeaturedListsEntryPointSection_ViewBinding(final ListopiaFeaturedListsEntryPointSection target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.see_all_lists, "method 'navigateToListopia'");
    seeAllListsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToListopia();
      }
    });
    // Each view gets its own DebouncingOnClickListener instance, so a second listener is created
    // here.
    view = Utils.findRequiredView(source, R.id.featured_list_title, "method 'navigateToListopia'");
    featuredListTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToListopia();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checks and clears the field directly instead of through a local copy, because no fields on
    // the section need nulling afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    seeAllListsView.setOnClickListener(null);
    seeAllListsView = null;
    featuredListTitleView.setOnClickListener(null);
    featuredListTitleView = null;
  }
}
