/*
 * Looks up a carousel list row's views by resource id and stores them in the ViewHolder's fields,
 * then nulls those fields on unbind so the holder no longer refers to the views. The constructor
 * must run before unbind, and unbind may run only once.
 */
package com.selvivo.kindle.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.ListopiaCarouselListCommonIconView;

public class ListopiaListsCarouselAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListopiaListsCarouselAdapter.ViewHolder target;

  @UiThread
  public ListopiaListsCarouselAdapter$ViewHolder_ViewBinding(
      ListopiaListsCarouselAdapter.ViewHolder target, View source) {
    this.target = target;

    target.listTitle = Utils.findOptionalViewAsType(source, R.id.featured_list_icon_title, "field 'listTitle'", TextView.class);
    // Only the root container is required, so a layout without it fails here. The other three
    // lookups leave their field null when the id is absent.
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.featured_list_root, "field 'rootContainer'", ConstraintLayout.class);
    target.bookCount = Utils.findOptionalViewAsType(source, R.id.featured_list_book_count, "field 'bookCount'", TextView.class);
    target.listIconView = Utils.findOptionalViewAsType(source, R.id.featured_list_icon_view, "field 'listIconView'", ListopiaCarouselListCommonIconView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListopiaListsCarouselAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listTitle = null;
    target.rootContainer = null;
    target.bookCount = null;
    target.listIconView = null;
  }
}
