/*
 * Looks up the four ImageView children of a ListopiaStackedListDiamondIconView by id and stores
 * them in its fields. unbind sets those fields back to null, and it can run only once per binding.
 */
package com.selvivo.kindle.ui.widgets;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class ListopiaStackedListDiamondIconView_ViewBinding implements Unbinder {
  private ListopiaStackedListDiamondIconView target;

  @UiThread
  public ListopiaStackedListDiamondIconView_ViewBinding(ListopiaStackedListDiamondIconView target) {
    // Uses the view itself as the source, so the four ids are searched among its own descendants.
    this(target, target);
  }

  @UiThread
  public ListopiaStackedListDiamondIconView_ViewBinding(ListopiaStackedListDiamondIconView target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not an ImageView, naming the field in
    // the message, so binding stops at the first failure.
    target.leftBookCover = Utils.findRequiredViewAsType(source, R.id.top_list_diamond_icon_cover_start, "field 'leftBookCover'", ImageView.class);
    target.rightBookCover = Utils.findRequiredViewAsType(source, R.id.top_list_diamond_icon_cover_end, "field 'rightBookCover'", ImageView.class);
    target.topBookCover = Utils.findRequiredViewAsType(source, R.id.top_list_diamond_icon_cover_top, "field 'topBookCover'", ImageView.class);
    target.bottomBookCover = Utils.findRequiredViewAsType(source, R.id.top_list_diamond_icon_cover_bottom, "field 'bottomBookCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListopiaStackedListDiamondIconView target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBookCover = null;
    target.rightBookCover = null;
    target.topBookCover = null;
    target.bottomBookCover = null;
  }
}
