/*
 * Looks up the three ImageView children of a ListopiaStackedListRotatedIconView by id and stores
 * them in its fields. unbind sets the fields back to null and may run only once.
 */
package com.selvivo.kindle.ui.widgets;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class ListopiaStackedListRotatedIconView_ViewBinding implements Unbinder {
  private ListopiaStackedListRotatedIconView target;

  @UiThread
  public ListopiaStackedListRotatedIconView_ViewBinding(ListopiaStackedListRotatedIconView target) {
    // Passes the view as its own source, so the ids must belong to its descendants.
    this(target, target);
  }

  @UiThread
  public ListopiaStackedListRotatedIconView_ViewBinding(ListopiaStackedListRotatedIconView target,
      View source) {
    this.target = target;

    // A missing id or a non-ImageView match throws, naming the field, and leaves any later fields
    // unset.
    target.leftBookCover = Utils.findRequiredViewAsType(source, R.id.featured_list_rotated_cover_start, "field 'leftBookCover'", ImageView.class);
    target.rightBookCover = Utils.findRequiredViewAsType(source, R.id.featured_list_rotated_cover_end, "field 'rightBookCover'", ImageView.class);
    target.middleBookCover = Utils.findRequiredViewAsType(source, R.id.featured_list_rotated_cover_middle, "field 'middleBookCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListopiaStackedListRotatedIconView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any repeat call throw above.
    this.target = null;

    target.leftBookCover = null;
    target.rightBookCover = null;
    target.middleBookCover = null;
  }
}
