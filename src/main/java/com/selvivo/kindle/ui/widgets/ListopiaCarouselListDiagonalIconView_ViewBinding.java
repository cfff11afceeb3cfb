/*
 * Binds leftBookCover, middleBookCover and rightBookCover of a
 * ListopiaCarouselListDiagonalIconView to the featured_list_diagonal start, middle and end
 * ImageViews, then nulls them on unbind; the binding can be unbound only once.
 */
package com.selvivo.kindle.ui.widgets;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class ListopiaCarouselListDiagonalIconView_ViewBinding implements Unbinder {
  private ListopiaCarouselListDiagonalIconView target;

  @UiThread
  public ListopiaCarouselListDiagonalIconView_ViewBinding(
      ListopiaCarouselListDiagonalIconView target) {
    // The view is both the owner of the fields and the root that the ids are searched under.
    this(target, target);
  }

  @UiThread
  public ListopiaCarouselListDiagonalIconView_ViewBinding(
      ListopiaCarouselListDiagonalIconView target, View source) {
    this.target = target;

    // Start maps to the left cover and end maps to the right; a missing or non-ImageView id throws
    // IllegalStateException here.
    target.leftBookCover = Utils.findRequiredViewAsType(source, R.id.featured_list_diagonal_cover_start, "field 'leftBookCover'", ImageView.class);
    target.rightBookCover = Utils.findRequiredViewAsType(source, R.id.featured_list_diagonal_cover_end, "field 'rightBookCover'", ImageView.class);
    target.middleBookCover = Utils.findRequiredViewAsType(source, R.id.featured_list_diagonal_cover_middle, "field 'middleBookCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListopiaCarouselListDiagonalIconView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBookCover = null;
    target.rightBookCover = null;
    target.middleBookCover = null;
  }
}
