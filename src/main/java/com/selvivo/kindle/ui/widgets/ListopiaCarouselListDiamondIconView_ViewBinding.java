/*
 * Binds four cover ImageViews of a ListopiaCarouselListDiamondIconView (left, right, top and
 * bottom) from the featured_list_diamond_icon ids under the given root, and nulls each of them on
 * unbind.
 */
package com.selvivo.kindle.ui.widgets;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class ListopiaCarouselListDiamondIconView_ViewBinding implements Unbinder {
  private ListopiaCarouselListDiamondIconView target;

  @UiThread
  public ListopiaCarouselListDiamondIconView_ViewBinding(
      ListopiaCarouselListDiamondIconView target) {
    // Passing the view twice makes it both the owner of the fields and the root searched for the
    // ids.
    this(target, target);
  }

  @UiThread
  public ListopiaCarouselListDiamondIconView_ViewBinding(ListopiaCarouselListDiamondIconView target,
      View source) {
    this.target = target;

    // Lookups run in order and stop at the first missing or wrongly typed view by throwing
    // IllegalStateException, so the later fields stay unset.
    target.leftBookCover = Utils.findRequiredViewAsType(source, R.id.featured_list_diamond_icon_cover_start, "field 'leftBookCover'", ImageView.class);
    target.rightBookCover = Utils.findRequiredViewAsType(source, R.id.featured_list_diamond_icon_cover_end, "field 'rightBookCover'", ImageView.class);
    target.topBookCover = Utils.findRequiredViewAsType(source, R.id.featured_list_diamond_icon_cover_top, "field 'topBookCover'", ImageView.class);
    target.bottomBookCover = Utils.findRequiredViewAsType(source, R.id.featured_list_diamond_icon_cover_bottom, "field 'bottomBookCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListopiaCarouselListDiamondIconView target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBookCover = null;
    target.rightBookCover = null;
    target.topBookCover = null;
    target.bottomBookCover = null;
  }
}
