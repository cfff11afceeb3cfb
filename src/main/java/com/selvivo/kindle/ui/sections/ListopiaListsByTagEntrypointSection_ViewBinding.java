/*
 * Hooks the see-all link to the section's showRestOfList method through a debouncing click
 * listener. On unbind it removes that listener and drops the view and target references. The class
 * is final and sets no fields on the section.
 */
package com.selvivo.kindle.ui.sections;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public final class ListopiaListsByTagEntrypointSection_ViewBinding implements Unbinder {
  private ListopiaListsByTagEntrypointSection target;

  private View seeAllListsView;

  @UiThread
  public ListopiaListsByTagEntrypointSection_ViewBinding(final ListopiaListsByTagEntrypointSection target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.see_all_lists, "method 'showRestOfList'");
    seeAllListsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRestOfList();
      }
    });
  }

  @Override
  public void unbind() {
    // Repeat calls throw IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    seeAllListsView.setOnClickListener(null);
    seeAllListsView = null;
  }
}
