/*
 * Fills the three cover ImageViews of a ListopiaCarouselListAcrossIconView (start, middle and end)
 * from the featured_list_across layout ids, and nulls all three on unbind.
 */
package com.selvivo.kindle.ui.widgets;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class ListopiaCarouselListAcrossIconView_ViewBinding implements Unbinder {
  private ListopiaCarouselListAcrossIconView target;

  @UiThread
  public ListopiaCarouselListAcrossIconView_ViewBinding(ListopiaCarouselListAcrossIconView target) {
    // Searches the view's own children, which must be present before construction.
    this(target, target);
  }

  @UiThread
  public ListopiaCarouselListAcrossIconView_ViewBinding(ListopiaCarouselListAcrossIconView target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or is not an ImageView, so a partial layout fails at
    // bind time with the field name in the message.
    target.leftBookCover = Utils.findRequiredViewAsType(source, R.id.featured_list_across_cover_start, "field 'leftBookCover'", ImageView.class);
    target.rightBookCover = Utils.findRequiredViewAsType(source, R.id.featured_list_across_cover_end, "field 'rightBookCover'", ImageView.class);
    target.middleBookCover = Utils.findRequiredViewAsType(source, R.id.featured_list_across_cover_middle, "field 'middleBookCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListopiaCarouselListAcrossIconView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBookCover = null;
    target.rightBookCover = null;
    target.middleBookCover = null;
  }
}
