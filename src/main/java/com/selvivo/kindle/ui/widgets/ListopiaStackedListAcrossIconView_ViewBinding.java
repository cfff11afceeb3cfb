/*
 * Binds the start, end and middle cover ImageViews of the stacked across-layout icon view from
 * their layout ids into the view's fields, and drops those references again on unbind.
 */
package com.selvivo.kindle.ui.widgets;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class ListopiaStackedListAcrossIconView_ViewBinding implements Unbinder {
    private ListopiaStackedListAcrossIconView target;

    @UiThread
    public ListopiaStackedListAcrossIconView_ViewBinding(ListopiaStackedListAcrossIconView target) {
        this(target, target);
    }

    @UiThread
    public ListopiaStackedListAcrossIconView_ViewBinding(ListopiaStackedListAcrossIconView target, View source) {
        this.target = target;

        // Each lookup throws at once if the id is missing under source or the view found is not an
        // ImageView; the quoted text names the field in that error.
        target.leftBookCover = Utils.findRequiredViewAsType(source, R.id.featured_list_across_cover_start, "field 'leftBookCover'", ImageView.class);
        target.rightBookCover = Utils.findRequiredViewAsType(source, R.id.featured_list_across_cover_end, "field 'rightBookCover'", ImageView.class);
        target.middleBookCover = Utils.findRequiredViewAsType(source, R.id.featured_list_across_cover_middle, "field 'middleBookCover'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListopiaStackedListAcrossIconView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeat call fail at the null check above.
        this.target = null;

        target.leftBookCover = null;
        target.rightBookCover = null;
        target.middleBookCover = null;
    }
}
