/*
 * Looks up the left and right halves of a stacked-lists row and stores them in the ViewHolder's
 * fields: each half has a title, a book count, an icon view and a container. Unbind nulls all of
 * these fields. Binding happens once, in the constructor. Unbind drops the holder reference first,
 * so a second call finds it null and throws.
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
import com.selvivo.kindle.ui.widgets.ListopiaStackedListsCommonIconView;

public class ListopiaStackedListsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListopiaStackedListsAdapter.ViewHolder target;

  @UiThread
  public ListopiaStackedListsAdapter$ViewHolder_ViewBinding(ListopiaStackedListsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup here is optional, so a layout missing any of these ids still binds and leaves
    // the matching field null. Code that uses the holder must allow for that.
    target.leftListTitle = Utils.findOptionalViewAsType(source, R.id.left_icon_list_title, "field 'leftListTitle'", TextView.class);
    target.leftListBookCount = Utils.findOptionalViewAsType(source, R.id.left_icon_book_count, "field 'leftListBookCount'", TextView.class);
    target.rightListTitle = Utils.findOptionalViewAsType(source, R.id.right_icon_list_title, "field 'rightListTitle'", TextView.class);
    target.rightListBookCount = Utils.findOptionalViewAsType(source, R.id.right_icon_book_count, "field 'rightListBookCount'", TextView.class);
    target.leftListIconView = Utils.findOptionalViewAsType(source, R.id.left_icon_view, "field 'leftListIconView'", ListopiaStackedListsCommonIconView.class);
    target.rightListIconView = Utils.findOptionalViewAsType(source, R.id.right_icon_view, "field 'rightListIconView'", ListopiaStackedListsCommonIconView.class);
    target.leftIcon = Utils.findOptionalViewAsType(source, R.id.left_icon, "field 'leftIcon'", ConstraintLayout.class);
    target.rightIcon = Utils.findOptionalViewAsType(source, R.id.right_icon, "field 'rightIcon'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListopiaStackedListsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this reference is what makes a later unbind call fail, while the local copy still
    // lets the fields below be cleared.
    this.target = null;

    target.leftListTitle = null;
    target.leftListBookCount = null;
    target.rightListTitle = null;
    target.rightListBookCount = null;
    target.leftListIconView = null;
    target.rightListIconView = null;
    target.leftIcon = null;
    target.rightIcon = null;
  }
}
